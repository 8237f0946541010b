/*
 * Routes a paged list response through BusinessListRequest to the BusinessListCallback via accept,
 * and maps a failure to onError, dropping the failure text.
 */
package cn.com.minofen.store.net.api;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.request.business.BusinessListRequest;

class BizExpListAdapter implements RequestCallback {

    private final BusinessListCallback callback;
    BizExpListAdapter(BusinessListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        new BusinessListRequest(content).accept(callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError();
    }
}
