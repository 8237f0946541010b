/*
 * Posts a caller-built upload map to common/batchFileUpload. The reply is routed through
 * BatchFileUploadCallback to the given ImageListCallback.
 */
package cn.com.minofen.store.upload;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.image.ImageListCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.Map;

public class BatchFileUploadApi extends BaseApi {

    public static void batchUpload(Context context, Map<String, Object> params, ImageListCallback listener) {
        String url = baseUrl + "common/batchFileUpload";

        RequestCallback callback = new BatchFileUploadCallback(listener);

        // No token is passed, so this call uses the overload that takes only the context, URL,
        // parameter map and callback.
        HttpUtil.request(context, url, params, callback);
    }
}
