/*
 * Builds two company requests on the inherited baseUrl and sends them through HttpUtil. Each
 * request is paired with a package-local adapter that turns the raw reply into a call on the
 * caller's listener. The list request sends only the token, while the choose request also sends a
 * parameter map.
 */
package cn.com.minofen.store.account;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class CompanyChooseApi extends BaseApi {

    /**
     * The listener type is written fully qualified because this package has its own
     * CompanyListCallback adapter with the same simple name.
     */
    public static void getComList(Context context, String token,
                                  cn.com.minofen.store.net.callback.company.CompanyListCallback listener) {
        String url = baseUrl + "company/qureyComList";

        RequestCallback callback = new CompanyListCallback(listener);

        HttpUtil.request(context, url, token, callback);
    }

    public static void chooseCompany(Context context, String id, String token, TextCallback listener) {
        String url = baseUrl + "company/chooseCom";

        Map<String, Object> params = new HashMap<>();
        // The chosen company's id goes under the key comId, and the token is passed to HttpUtil
        // separately from the map.
        params.put("comId", id);

        RequestCallback callback = new CompanyChooseCallback(listener);

        HttpUtil.request(context, url, token, params, callback);
    }
}
