package cn.com.minofen.store.util;

import android.content.Context;

import cn.com.minofen.store.entity.TextHolder;
import cn.com.minofen.store.log.Logger;
import cn.com.minofen.store.net.RequestCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Network requests: POSTs a JSON body (the params, plus the login token and the page) to url through
 * the request client, tagged with the screen (context), so a reply that arrives after the screen
 * is destroyed is dropped. The reply body goes to onSuccess on the main thread; an I/O error or a
 * reply other than 200 goes to onFailure. A 401 reply means the login is no longer valid: its
 * message is posted on EventBus as a TextHolder, and BaseActivity logs out.
 */
public class HttpUtil {

    /**
     * Every page holds 10 items, so page 3 covers items 21 to 30.
     */
    private static final int pageSize = 10;
    private static final Gson gson = new Gson();

    /** Sends only the login token. */
    public static void request(Context context, String url, String token, RequestCallback callback) {
        request(context, url, token, new HashMap<String, Object>(), callback);
    }

    /** Sends the params without a login token. */
    public static void request(Context context, String url, Map<String, Object> params, RequestCallback callback) {
        request(context, url, null, params, callback);
    }

    /** Sends the params plus the login token when one is given. */
    public static void request(Context context, String url, String token, Map<String, Object> params,
                               RequestCallback callback) {
        // The body is a copy, so adding loginToken never changes the caller's map. A LinkedHashMap
        // keeps the params' order with the token last.
        Map<String, Object> body = new LinkedHashMap<String, Object>(params);
        // A null or blank token leaves "loginToken" out of the body entirely.
        if (!CommonUtils.isEmpty(token)) {
            body.put("loginToken", token);
        }
        send(context, url, body, callback);
    }

    /** Asks for one page (pageIndex counts from 1) of pageSize items. */
    public static void requestPage(Context context, String url, String token, int pageIndex,
                                   RequestCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        request(context, url, token, params, callback);
    }

    /** Asks for one page of what belongs to the record with the id (its forumGuid). */
    public static void requestPageWithId(Context context, String url, String token, String id, int pageIndex,
                                         RequestCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("forumGuid", id);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        request(context, url, token, params, callback);
    }

    private static void send(Context context, String url, Map<String, Object> body, final RequestCallback callback) {
        Logger.debug("request:" + url);
        com.e.a.a.RequestClient.getInstance().post(context, url, gson.toJson(body), new com.e.a.a.RequestClient.ResponseHandler() {
            @Override
            public void onResponse(int statusCode, String content) {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(content);
                } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    TextHolder textHolder = new TextHolder();
                    textHolder.setText(messageOf(content));
                    EventBus.getDefault().post(textHolder);
                } else {
                    // For example, a 500 reply reaches onFailure as "HTTP 500".
                    callback.onFailure("HTTP " + statusCode);
                }
            }

            @Override
            public void onError(IOException e) {
                // valueOf turns a null exception message into "null", so onFailure never gets
                // null.
                callback.onFailure(String.valueOf(e.getMessage()));
            }
        });
    }

    /** The "message" of a reply, or "" when the reply carries none. */
    private static String messageOf(String content) {
        try {
            JsonObject reply = gson.fromJson(content, JsonObject.class);
            // A body that parses to nothing, a missing "message" and a JSON null all give "".
            JsonElement message = reply == null ? null : reply.get("message");
            return message == null || message.isJsonNull() ? "" : message.getAsString();
        } catch (JsonParseException e) {
            return "";
        }
    }
}
