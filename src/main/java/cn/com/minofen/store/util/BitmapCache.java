package cn.com.minofen.store.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads and caches the album's pictures asynchronously. Pictures are read scaled down off the main thread, kept softly by path,
 * and handed to the callback on the main thread with the path as extra[0], so the callback can
 * check the view still shows it.
 */
public class BitmapCache {

    /** Told the bitmap loaded for an image view; extra[0] is the path asked for. */
    public interface ImageLoadCallback {
        void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... extra);
    }

    /**
     * This is the longest side, in pixels, that a decoded picture may have.
     */
    private static final int maxSide = 256;
    /**
     * A single thread runs loads one at a time in request order and is shared by every instance.
     * It is a daemon thread, so it never keeps the process alive.
     */
    private static final ExecutorService loader = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "bitmap-cache");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Soft references let memory pressure reclaim bitmaps, and then the picture is simply read
     * again. The map is reached only through the synchronized get and put, because the loader
     * thread writes and the main thread reads.
     */
    private final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * Shows the picture at path through the callback: a cached bitmap at once, else one read off
     * the main thread. The caller tags the view with path first.
     */
    public void displayBmp(final ImageView imageView, final String path, final ImageLoadCallback callback) {
        // On a hit, the callback runs at once on the calling thread.
        Bitmap cached = get(path);
        if (cached != null) {
            callback.onBitmapLoaded(imageView, cached, path);
            return;
        }
        // The view is cleared so a reused view does not show its old picture while the new one
        // loads.
        imageView.setImageBitmap(null);
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeFile(path, maxSide);
                // A failed read is not cached, so it is tried again next time. The callback still
                // receives the null.
                if (bitmap != null) {
                    put(path, bitmap);
                }
                // The callback is posted to the main thread, because views may only be touched
                // there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(imageView, bitmap, path);
                    }
                });
            }
        });
    }

    /**
     * Reads a picture file scaled down by powers of two until neither side exceeds maxSide.
     *
     * @return the bitmap, or null when the file is no picture
     */
    public static Bitmap decodeFile(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division is used. For example, a 1000x600 picture gives 1000, then 500, then 250
        // for the width, so sample is 4 and the result is about 250x150.
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private synchronized Bitmap get(String key) {
        SoftReference<Bitmap> reference = cache.get(key);
        return reference == null ? null : reference.get();
    }

    private synchronized void put(String key, Bitmap bitmap) {
        cache.put(key, new SoftReference<Bitmap>(bitmap));
    }
}
