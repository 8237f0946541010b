/*
 * Sends the sign-in and verification-code requests built on baseUrl. Each packs its form fields
 * into a map and hands the reply to a package-local adapter that wraps the given listener. Sign-in
 * takes no token from the caller, while the code request forwards the one it receives.
 */
package cn.com.minofen.store.account;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.CompanyStatusCallback;
import cn.com.minofen.store.net.callback.company.LoginResultCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MemberSignApi extends BaseApi {

    public static void signIn(Context context, String password, String number, String code,
                              LoginResultCallback listener) {
        String url = baseUrl + "member/sign";

        Map<String, Object> params = new HashMap<>();
        params.put("mobileNumber", number);
        params.put("loginPwd", password);
        params.put("validCode", code);

        // Sign-in has no token parameter, so an empty string fills the token slot of the same
        // five-argument overload that the other calls use.
        String token = "";

        RequestCallback callback = new SignCallback(listener);

        HttpUtil.request(context, url, token, params, callback);
    }

    public static void getValidCode(Context context, String token, String number, int type,
                                    CompanyStatusCallback listener) {
        String url = baseUrl + "common/getValidCode";

        Map<String, Object> params = new HashMap<>();
        params.put("mobileNumber", number);
        // The type is boxed into the map as an Integer and passed through unchanged, because this
        // method does no range check on it.
        params.put("type", type);

        RequestCallback callback = new ValidCodeCallback(listener);

        HttpUtil.request(context, url, token, params, callback);
    }
}
