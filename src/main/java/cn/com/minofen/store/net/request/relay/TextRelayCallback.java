/*
 * Adapts a RequestCallback to a TextCallback. The raw body is wrapped in a StringRequest that
 * receives the listener, and any failure calls onError.
 */
package cn.com.minofen.store.net.request.relay;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.request.StringRequest;

class TextRelayCallback implements RequestCallback {

    private final TextCallback listener;

    TextRelayCallback(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new StringRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is discarded before the listener is notified.
        listener.onError();
    }
}
