/*
 * Requests area data from common/getAreaInfo with only the token. The reply goes through
 * AreaInfoCallback to the caller's ProvinceListCallback.
 */
package cn.com.minofen.store.info;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.address.ProvinceListCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

public class AreaInfoApi extends BaseApi {

    public static void getAreaInfo(Context context, String token, ProvinceListCallback listener) {
        String url = baseUrl + "common/getAreaInfo";

        RequestCallback callback = new AreaInfoCallback(listener);

        // No parameters are sent, so the token-only overload of HttpUtil.request is used.
        HttpUtil.request(context, url, token, callback);
    }
}
