/*
 * Turns the qualification query's RequestCallback events into calls on a CompanyQualifiCallback.
 * Success wraps the body in a CompanyQualifiRequest that receives the listener, and failure calls
 * onError.
 */
package cn.com.minofen.store.account;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.CompanyQualifiCallback;
import cn.com.minofen.store.request.register.CompanyQualifiRequest;

class QualificationQueryCallback implements RequestCallback {

    private final CompanyQualifiCallback listener;

    QualificationQueryCallback(CompanyQualifiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new CompanyQualifiRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is not forwarded, because onError takes no arguments.
        listener.onError();
    }
}
