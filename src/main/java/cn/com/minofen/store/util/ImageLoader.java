package cn.com.minofen.store.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片显示，经Glide加载（磁盘缓存见CachingGlideModule）
 */
public class ImageLoader {

    /**
     * Shows the picture at url in the view; the default image stands while it loads and when the
     * url is empty or fails.
     */
    public static void displayImage(Context context, String url, int defaultResId, ImageView imageView) {
        // The same resource serves as placeholder and error image. dontAnimate puts the loaded
        // picture in place without a transition.
        Glide.with(context)
                .load(url)
                .placeholder(defaultResId)
                .error(defaultResId)
                .dontAnimate()
                .into(imageView);
    }
}
