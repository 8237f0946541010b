/*
 * Connects the verification-code request to a CompanyStatusCallback. A successful body is wrapped
 * in a VerificationCodeRequest that receives the listener, and a failed request calls onError.
 */
package cn.com.minofen.store.account;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.CompanyStatusCallback;
import cn.com.minofen.store.request.register.VerificationCodeRequest;

class ValidCodeCallback implements RequestCallback {

    private final CompanyStatusCallback listener;

    ValidCodeCallback(CompanyStatusCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new VerificationCodeRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is dropped, because the listener's error hook takes no arguments.
        listener.onError();
    }
}
