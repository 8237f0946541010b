package cn.com.minofen.store.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses a server reply: {"status":"true"|"false", "message":"...", "data":...}. data is read with Gson
 * as the T the subclass names (e.g. BaseRequest&lt;List&lt;BusinessBean&gt;&gt;); a missing or
 * null data leaves it null. Subclasses hand the values to their callback in accept.
 */
public abstract class BaseRequest<T> {

    private static final Gson gson = new Gson();

    protected String status;
    protected String message;
    protected T data;

    public BaseRequest(String customBody) {
        // A body that is not a JSON object makes this throw, and the constructor does not catch
        // it.
        JsonObject reply = gson.fromJson(customBody, JsonObject.class);
        status = text(reply.get("status"));
        message = text(reply.get("message"));
        JsonElement body = reply.get("data");
        if (body != null && !body.isJsonNull()) {
            // The type comes from the direct superclass's argument. A raw subclass fails this
            // cast, and a subclass of a subclass would read the wrong argument.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            data = gson.fromJson(body, type);
        }
    }

    private static String text(JsonElement element) {
        // getAsString throws on an object or array. A JSON true and the string "true" both read as
        // "true".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
