/*
 * Relays the pay-password reply to a TextCallback. The body is wrapped in a StringRequest that
 * receives the listener, and a failed request ends in onError.
 */
package cn.com.minofen.store.info;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.request.StringRequest;

class PayPasswordCallback implements RequestCallback {

    private final TextCallback listener;

    PayPasswordCallback(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new StringRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is dropped before the listener is told.
        listener.onError();
    }
}
