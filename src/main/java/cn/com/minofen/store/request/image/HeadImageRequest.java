/*
 * Passes a finished response carrying a HeadImageBean to a HeadImageCallback, chosen by status.
 */
package cn.com.minofen.store.request.image;

import cn.com.minofen.store.model.image.HeadImageBean;
import cn.com.minofen.store.net.callback.image.HeadImageCallback;
import cn.com.minofen.store.request.BaseRequest;

public class HeadImageRequest extends BaseRequest<HeadImageBean>{

    public HeadImageRequest(String customBody) {
        super(customBody);
    }

    /**
     * On "true" the callback receives both the message and the bean together. The other branches
     * pass the message to onSuccess, and a null status throws NullPointerException.
     */
    public void accept(HeadImageCallback callback) {
        switch (status) {
            case "true":
                callback.onHeadImageLoaded(message, data);
                break;
            case "false":
                callback.onSuccess(message);
                break;
            default:
                callback.onSuccess(message);
                break;
        }
    }
}
