package cn.com.minofen.store.util;

import android.graphics.Bitmap;

import cn.com.minofen.store.constant.AppConfig;

import java.io.File;

/**
 * 相机照片的保存
 */
public class BitmapFileUtils {

    /**
     * Saves the bitmap as fileName + ".jpg" in the app's image folder (AppConfig.imagePath).
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        // ".jpg" is added here, so fileName is given without an extension. writeJpeg creates the
        // folder when needed.
        return ImageFileUtils.writeJpeg(new File(AppConfig.imagePath, fileName + ".jpg"), bitmap);
    }
}
