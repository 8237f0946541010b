/*
 * Passes a finished response carrying a List of ImageListBean to an ImageListCallback, chosen by
 * status.
 */
package cn.com.minofen.store.request.image;

import cn.com.minofen.store.model.image.ImageListBean;
import cn.com.minofen.store.net.callback.image.ImageListCallback;
import cn.com.minofen.store.request.BaseRequest;

import java.util.List;

public class ImageListRequest extends BaseRequest<List<ImageListBean>>{

    public ImageListRequest(String customBody) {
        super(customBody);
    }

    /**
     * "true" sends both the message and the list to onImageListLoaded. "false" or any unmatched
     * status calls onSuccess with the message alone, and a null status throws at the switch.
     */
    public void accept(ImageListCallback callback) {
        switch (status) {
            case "true":
                callback.onImageListLoaded(message, data);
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
