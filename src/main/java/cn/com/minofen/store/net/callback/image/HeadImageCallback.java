/*
 * Delivers a HeadImageBean together with a message string, in addition to the base methods.
 */
package cn.com.minofen.store.net.callback.image;

import cn.com.minofen.store.model.image.HeadImageBean;
import cn.com.minofen.store.net.callback.BaseCallback;

public interface HeadImageCallback extends BaseCallback {
    void onHeadImageLoaded(String message, HeadImageBean data);
}
