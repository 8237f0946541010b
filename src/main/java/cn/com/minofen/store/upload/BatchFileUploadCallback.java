/*
 * Turns the batch-upload request's RequestCallback events into ImageListCallback calls. Success
 * wraps the body in an ImageListRequest that receives the listener, and failure calls onError.
 */
package cn.com.minofen.store.upload;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.image.ImageListCallback;
import cn.com.minofen.store.request.image.ImageListRequest;

class BatchFileUploadCallback implements RequestCallback {

    private final ImageListCallback listener;

    BatchFileUploadCallback(ImageListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new ImageListRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is not passed on to the listener.
        listener.onError();
    }
}
