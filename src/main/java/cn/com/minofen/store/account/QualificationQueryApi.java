/*
 * Issues a token-only request to the qualification query endpoint. The reply goes to
 * QualificationQueryCallback, which passes it on to the caller's CompanyQualifiCallback.
 */
package cn.com.minofen.store.account;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.CompanyQualifiCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

public class QualificationQueryApi extends BaseApi {

    public static void queryQualification(Context context,
                                          String token,
                                          CompanyQualifiCallback listener) {
        String url = baseUrl + "qualification/queryQualifi";

        RequestCallback callback = new QualificationQueryCallback(listener);

        // No parameter map is built here, so the four-argument overload that takes only the token
        // is used.
        HttpUtil.request(context, url, token, callback);
    }
}
