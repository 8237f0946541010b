/*
 * Bridges the network RequestCallback to the company-list listener. The response text is wrapped
 * in a CompanyListRequest, which is given the listener, and a failure turns into onError.
 */
package cn.com.minofen.store.account;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.request.register.CompanyListRequest;

class CompanyListCallback implements RequestCallback {

    /**
     * The field's type is fully qualified because this class shares its simple name with the
     * listener interface it wraps.
     */
    private final cn.com.minofen.store.net.callback.company.CompanyListCallback listener;

    CompanyListCallback(cn.com.minofen.store.net.callback.company.CompanyListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new CompanyListRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        listener.onError();
    }
}
