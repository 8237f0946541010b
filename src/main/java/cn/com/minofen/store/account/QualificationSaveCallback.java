/*
 * Connects the qualification save request to a CompanyOperationCallback. A success body is wrapped
 * in a CodeStringRequest that receives the listener, and any failure ends in onError.
 */
package cn.com.minofen.store.account;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.company.CompanyOperationCallback;
import cn.com.minofen.store.request.register.CodeStringRequest;

class QualificationSaveCallback implements RequestCallback {

    private final CompanyOperationCallback listener;

    QualificationSaveCallback(CompanyOperationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new CodeStringRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure text is discarded, and the listener only learns that the save request did
        // not succeed.
        listener.onError();
    }
}
