/*
 * Bridges the single-file upload reply to a HeadImageCallback. The body is wrapped in a
 * HeadImageRequest that receives the listener, and a network failure calls onError.
 */
package cn.com.minofen.store.upload;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.image.HeadImageCallback;
import cn.com.minofen.store.request.image.HeadImageRequest;

class FileUploadCallback implements RequestCallback {

    private final HeadImageCallback listener;

    FileUploadCallback(HeadImageCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        new HeadImageRequest(response).accept(listener);
    }

    @Override
    public void onFailure(String message) {
        // The failure text is dropped, and only the bare error hook is invoked.
        listener.onError();
    }
}
