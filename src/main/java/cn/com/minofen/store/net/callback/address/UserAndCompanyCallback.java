/*
 * Delivers one UserAndCompanyBean on top of the base success and error methods.
 */
package cn.com.minofen.store.net.callback.address;

import cn.com.minofen.store.model.main.UserAndCompanyBean;
import cn.com.minofen.store.net.callback.BaseCallback;

public interface UserAndCompanyCallback extends BaseCallback {
    void onUserCompanyLoaded(UserAndCompanyBean data);

}
