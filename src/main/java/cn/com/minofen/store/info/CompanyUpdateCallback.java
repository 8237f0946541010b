/*
 * Adapts the company-update reply for a TextCallback. The body is wrapped in a StringRequest that
 * receives the listener, and a failure calls onError.
 */
package cn.com.minofen.store.info;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.request.StringRequest;

class CompanyUpdateCallback implements RequestCallback {

    private final TextCallback listener;

    CompanyUpdateCallback(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new StringRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The error message from the network layer is not passed on.
        listener.onError();
    }
}
