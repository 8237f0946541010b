/*
 * Adapts a RequestCallback to a LoginCallback. The reply body is wrapped in a LoginRequest that is
 * handed the listener, and a failure turns into onError.
 */
package cn.com.minofen.store.net.request.relay;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.login.LoginCallback;
import cn.com.minofen.store.request.login.LoginRequest;

class LoginRelayCallback implements RequestCallback {

    private final LoginCallback listener;

    LoginRelayCallback(LoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new LoginRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The network layer's message is dropped, because onError takes no arguments.
        listener.onError();
    }
}
