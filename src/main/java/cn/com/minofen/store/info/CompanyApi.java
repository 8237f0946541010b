/*
 * Sends company updates and pay-password settings, each as a caller-built map plus the token. Both
 * methods share one shape: they build the URL from baseUrl, wrap the TextCallback in a dedicated
 * adapter, and call the five-argument HttpUtil.request.
 */
package cn.com.minofen.store.info;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.Map;

public class CompanyApi extends BaseApi {

    public static void updateCompany(Context context, String token, Map<String, Object> params,
                                     TextCallback listener) {
        String url = baseUrl + "company/updateCompany";

        RequestCallback callback = new CompanyUpdateCallback(listener);

        // The params map is forwarded untouched, so the caller owns both its keys and its values.
        HttpUtil.request(context, url, token, params, callback);
    }

    public static void setPayPasswd(Context context, String token, Map<String, Object> params,
                                    TextCallback listener) {
        String url = baseUrl + "company/setPayPasswd";

        RequestCallback callback = new PayPasswordCallback(listener);

        // This call has the same shape as updateCompany but uses a different adapter,
        // PayPasswordCallback, for the reply.
        HttpUtil.request(context, url, token, params, callback);
    }
}
