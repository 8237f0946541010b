/*
 * Passes a finished response with a String payload to a TextCallback, choosing the callback method
 * from the status field.
 */
package cn.com.minofen.store.request;

import cn.com.minofen.store.net.callback.TextCallback;

public class StringRequest extends BaseRequest<String>{

    public StringRequest(String customBody) {
        super(customBody);
    }

    //status为true时回调返回的提示信息，其余情况走onSuccess
    public void accept(TextCallback callback) {
        // Only "true" reaches onMessage. Any other status ends in onSuccess with the same message,
        // and a null status makes the switch throw NullPointerException.
        switch (status) {
            case "true":
                callback.onMessage(message);
                break;
            case "false":
                callback.onSuccess(message);
                break;
            default:
                callback.onSuccess(message);
                break;
        }
    }
}
