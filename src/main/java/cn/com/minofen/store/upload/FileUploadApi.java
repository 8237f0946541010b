/*
 * Posts a caller-built map to common/fileUpload without a token. The reply goes through
 * FileUploadCallback to the caller's HeadImageCallback.
 */
package cn.com.minofen.store.upload;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.image.HeadImageCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.Map;

public class FileUploadApi extends BaseApi {

    public static void upload(Context context, Map<String, Object> params, HeadImageCallback listener) {
        String url = baseUrl + "common/fileUpload";

        RequestCallback callback = new FileUploadCallback(listener);

        // The params map is forwarded unchanged, so any file entries must already be in it.
        HttpUtil.request(context, url, params, callback);
    }
}
