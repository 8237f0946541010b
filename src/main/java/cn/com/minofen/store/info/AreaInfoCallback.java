/*
 * Bridges the area-info request to a ProvinceListCallback. The body is wrapped in a
 * ProvinceListRequest that receives the listener, and a network failure becomes onError.
 */
package cn.com.minofen.store.info;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.address.ProvinceListCallback;
import cn.com.minofen.store.request.address.ProvinceListRequest;

class AreaInfoCallback implements RequestCallback {

    private final ProvinceListCallback listener;

    AreaInfoCallback(ProvinceListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new ProvinceListRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is discarded, so the listener learns only that the request failed.
        listener.onError();
    }
}
