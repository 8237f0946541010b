/*
 * Delivers a LoginBean after login, in addition to the base methods.
 */
package cn.com.minofen.store.net.callback.login;

import cn.com.minofen.store.model.login.LoginBean;
import cn.com.minofen.store.net.callback.BaseCallback;

public interface LoginCallback extends BaseCallback {
    void onLoginSuccess(LoginBean data);
}
