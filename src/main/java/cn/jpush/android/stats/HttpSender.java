package cn.jpush.android.stats;

import android.content.Context;

import org.json.JSONObject;

/**
 * Posts a JSON report through {@link HttpHelper#postJson}; returns its
 * status code (200, 401, 404, 429, 500) or its negative error code.
 */
public final class HttpSender {

	public static int send(Context context, JSONObject json, boolean needCheck) {
		return HttpHelper.postJson(context, json, needCheck);
	}
}
