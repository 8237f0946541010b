/*
 * Posts a caller-built parameter map with the token to the qualification save endpoint. The reply
 * is routed through QualificationSaveCallback to the caller's CompanyOperationCallback.
 */
package cn.com.minofen.store.account;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.CompanyOperationCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.Map;

public class QualificationSaveApi extends BaseApi {

    public static void saveQualification(Context context,
                                         String token,
                                         Map<String, Object> params,
                                         CompanyOperationCallback listener) {
        String url = baseUrl + "qualification/saveQualifi";

        RequestCallback callback = new QualificationSaveCallback(listener);

        // The caller's map is passed on as given. This method adds no keys and does not validate
        // its contents, so every required field must already be present.
        HttpUtil.request(context, url, token, params, callback);
    }
}
