/*
 * Relays the sign-in request's outcome to a LoginResultCallback. The response body is wrapped in a
 * LoginStateRequest that is given the listener, and a failure calls onError.
 */
package cn.com.minofen.store.account;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.LoginResultCallback;
import cn.com.minofen.store.request.register.LoginStateRequest;

class SignCallback implements RequestCallback {

    private final LoginResultCallback listener;

    SignCallback(LoginResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new LoginStateRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The message from the network layer is not passed on.
        listener.onError();
    }
}
