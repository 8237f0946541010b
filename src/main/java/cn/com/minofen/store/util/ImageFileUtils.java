package cn.com.minofen.store.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件的保存位置和保存
 */
public class ImageFileUtils {

    /**
     * This is the JPEG quality on the 0 to 100 scale.
     */
    private static final int jpegQuality = 90;

    /**
     * The root for the app's image folder, ending with a separator: the external storage when it
     * is mounted, else the data directory.
     */
    public static String getRootPath() {
        // External storage is used only when it is mounted with read and write access.
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        // The separator is added, so callers can append a folder name directly.
        return root.getPath() + File.separator;
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the app's cache directory.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmap(Context context, String fileName, Bitmap bitmap) {
        return writeJpeg(new File(context.getCacheDir(), fileName), bitmap);
    }

    /**
     * Writes the bitmap as a JPEG to the file, making its folder first.
     *
     * @return the file's path, or null when it could not be written
     */
    static String writeJpeg(File file, Bitmap bitmap) {
        File dir = file.getParentFile();
        // The result of mkdirs is not checked. If the folder is still missing, opening the file
        // throws and the method returns null.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
