/*
 * Adapts the comment submission result to a TextCallback: response text is wrapped in a
 * StringRequest and passed to accept, while a failure calls onError without its message.
 */
package cn.com.minofen.store.net.api;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.request.StringRequest;

class BizExpCommentSubmitAdapter implements RequestCallback {
    private final TextCallback callback;
    BizExpCommentSubmitAdapter(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        new StringRequest(content).accept(callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError();
    }
}
