package cn.com.minofen.store.ui.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.com.minofen.store.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photoview.PhotoView;
import weight.viewpagerindicator.CirclePageIndicator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ImagePagerActivity open(int index) throws Exception {
        String[] urls = new String[3];
        for (int i = 0; i < 3; i++) {
            File file = folder.newFile("p" + i + ".png");
            ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", file);
            urls[i] = "file://" + file.getAbsolutePath();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("images", urls).putExtra("image_index", index);
        return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().visible().get();
    }

    /** Colour at the centre of each dot the indicator draws. */
    private static int[] dots(CirclePageIndicator indicator) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        float distance = 4 * 4 * indicator.getResources().getDisplayMetrics().density;
        int[] colours = new int[3];
        for (int i = 0; i < 3; i++) {
            colours[i] = bitmap.getPixel(Math.round(indicator.getWidth() / 2f + (i - 1) * distance), indicator.getHeight() / 2);
        }
        return colours;
    }

    @Test
    public void indicatorShowsOneDotPerPageAndFollowsThePager() throws Exception {
        ImagePagerActivity activity = open(1);
        CirclePageIndicator indicator = activity.findViewById(R.id.indicator);
        int[] colours = dots(indicator);
        assertEquals(colours[0], colours[2]);
        assertNotEquals(colours[0], colours[1]);

        activity.pager.setCurrentItem(2);
        int[] after = dots(indicator);
        assertEquals(colours[1], after[2]);
        assertEquals(colours[0], after[1]);
    }

    @Test
    public void doubleTapZoomsTheLoadedPictureAndDragPansIt() throws Exception {
        ImagePagerActivity activity = open(0);
        PhotoView photo = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            photo = findLoaded(activity);
            if (photo != null) break;
        }
        assertNotNull("picture not loaded", photo);
        float fitted = values(photo)[Matrix.MSCALE_X];

        long t = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        touch(photo, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(photo, t, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(photo, t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y);
        touch(photo, t + 150, t + 200, MotionEvent.ACTION_UP, x, y);
        assertEquals(2 * fitted, values(photo)[Matrix.MSCALE_X], 0.01f);

        // dragging right moves the zoomed picture right until its left edge meets the view's
        float left = values(photo)[Matrix.MTRANS_X];
        t += 1000;
        touch(photo, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(photo, t, t + 20, MotionEvent.ACTION_MOVE, x + 20, y);
        touch(photo, t, t + 40, MotionEvent.ACTION_MOVE, x + 60, y);
        assertEquals(left + 60, values(photo)[Matrix.MTRANS_X], 0.5f);
        touch(photo, t, t + 60, MotionEvent.ACTION_MOVE, x + 2000, y);
        assertEquals(0f, values(photo)[Matrix.MTRANS_X], 0.5f);
    }

    private static PhotoView findLoaded(ImagePagerActivity activity) {
        for (int i = 0; i < activity.pager.getChildCount(); i++) {
            PhotoView photo = activity.pager.getChildAt(i).findViewById(R.id.image);
            if (photo.getDrawable() instanceof BitmapDrawable) return photo;
        }
        return null;
    }

    private static float[] values(PhotoView photo) {
        float[] v = new float[9];
        photo.getImageMatrix().getValues(v);
        return v;
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
