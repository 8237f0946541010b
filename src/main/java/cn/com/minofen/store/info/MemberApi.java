/*
 * Sends a caller-built member update map with the token to member/updateMember. The reply is
 * routed through MemberUpdateCallback to the given TextCallback.
 */
package cn.com.minofen.store.info;

import android.content.Context;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.util.HttpUtil;

import java.util.Map;

public class MemberApi extends BaseApi {

    public static void updateMember(Context context, String token, Map<String, Object> params,
                                    TextCallback listener) {
        String url = baseUrl + "member/updateMember";

        RequestCallback callback = new MemberUpdateCallback(listener);

        // No keys are added or checked here, because the caller's map is sent exactly as supplied.
        HttpUtil.request(context, url, token, params, callback);
    }
}
