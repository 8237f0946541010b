/*
 * Delivers a message together with a list of ImageListBean entries, in addition to the base
 * methods.
 */
package cn.com.minofen.store.net.callback.image;

import cn.com.minofen.store.model.image.ImageListBean;
import cn.com.minofen.store.net.callback.BaseCallback;

import java.util.List;

public interface ImageListCallback extends BaseCallback {

    void onImageListLoaded(String message,List<ImageListBean> listData);
}
