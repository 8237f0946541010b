/*
 * Relays the member-update reply to a TextCallback. A success body is wrapped in a StringRequest
 * that receives the listener, and a failure becomes onError.
 */
package cn.com.minofen.store.info;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.request.StringRequest;

class MemberUpdateCallback implements RequestCallback {

    private final TextCallback listener;

    MemberUpdateCallback(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new StringRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure text is discarded, because onError takes no arguments.
        listener.onError();
    }
}
