package cn.com.minofen.store.model.image;

import android.graphics.Bitmap;

/**
 * 选中的一张图片
 */
public class ImageItem {
    /**
     * Holds the decoded bitmap, not its path. AlbumActivity fills it on confirm.
     */
    private Bitmap bitmap;//图片

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
