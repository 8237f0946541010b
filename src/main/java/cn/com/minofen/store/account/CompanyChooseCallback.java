/*
 * Adapts RequestCallback to a TextCallback for the company-choose request. A success body is
 * wrapped in a StringRequest that receives the listener, and a failure becomes a bare onError
 * call.
 */
package cn.com.minofen.store.account;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.request.StringRequest;

class CompanyChooseCallback implements RequestCallback {

    private final TextCallback listener;

    CompanyChooseCallback(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new StringRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is dropped, so the listener learns only that the request failed.
        listener.onError();
    }
}
