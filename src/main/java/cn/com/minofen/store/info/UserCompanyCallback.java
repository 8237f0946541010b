/*
 * Connects the user-and-company query to a UserAndCompanyCallback. A successful body is wrapped in
 * a UserAndCompanyRequest that receives the listener, and a network failure calls onError.
 */
package cn.com.minofen.store.info;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.address.UserAndCompanyCallback;
import cn.com.minofen.store.request.address.UserAndCompanyRequest;

class UserCompanyCallback implements RequestCallback {

    private final UserAndCompanyCallback listener;

    UserCompanyCallback(UserAndCompanyCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new UserAndCompanyRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is not forwarded, so the listener only learns that the query failed.
        listener.onError();
    }
}
