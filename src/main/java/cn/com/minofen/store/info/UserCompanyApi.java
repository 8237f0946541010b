/*
 * Fetches combined user and company data with only the token. The reply is routed through
 * UserCompanyCallback to the caller's UserAndCompanyCallback.
 */
package cn.com.minofen.store.info;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.address.UserAndCompanyCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

public class UserCompanyApi extends BaseApi {

    public static void queryUserAndCom(Context context, String token, UserAndCompanyCallback listener) {
        String url = baseUrl + "company/queryUserAndCom";

        RequestCallback callback = new UserCompanyCallback(listener);

        // No parameter map is built, so the token-only overload of HttpUtil.request is used.
        HttpUtil.request(context, url, token, callback);
    }
}
