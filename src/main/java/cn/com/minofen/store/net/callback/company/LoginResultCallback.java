/*
 * Delivers a LoginBean on success, in addition to the base success and error methods.
 */
package cn.com.minofen.store.net.callback.company;

import cn.com.minofen.store.model.login.LoginBean;
import cn.com.minofen.store.net.callback.BaseCallback;

public interface LoginResultCallback extends BaseCallback {
    void onLoginSuccess(LoginBean data);
}
