/*
 * Parses a private-message detail reply with BusinessRequest and delivers it to the
 * BusinessDetailCallback through accept; a failed request only triggers onError.
 */
package cn.com.minofen.store.net.api;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;
import cn.com.minofen.store.request.business.BusinessRequest;

class PrivateMsgDetailAdapter implements RequestCallback {
    private final BusinessDetailCallback callback;
    PrivateMsgDetailAdapter(BusinessDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        new BusinessRequest(content).accept(callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError();
    }
}
