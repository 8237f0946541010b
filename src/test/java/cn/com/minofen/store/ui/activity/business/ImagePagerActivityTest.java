package cn.com.minofen.store.ui.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photoview.PhotoView;
import weight.viewpagerindicator.CirclePageIndicator;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerActivityTest extends ServerTestBase {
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
        PhotoView photo = loaded(open(0));
        float fitted = values(photo)[Matrix.MSCALE_X];

        long t = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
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

    @Test
    public void backControlClosesThroughTheStackSoOneBackLeavesTheDetailScreen() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setLoginToken(signIn(MANAGER_MOBILE, MANAGER_PWD));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class)
                .putExtra("forumGuid", "b3001").putExtra("imageUrlList", new ArrayList<String>());
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, intent).setup().get();
        ImagePagerActivity pager = open(0);
        pager.findViewById(R.id.ll_back).performClick();
        assertTrue(pager.isFinishing());
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aCentredPinchZoomsWithoutMovingThePicture() throws Exception {
        PhotoView photo = loaded(open(0));
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(photo, t, t, MotionEvent.ACTION_DOWN, x - 100, y);
        pinch(photo, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 100);
        for (int half = 110; half <= 150; half += 10) {
            pinch(photo, t, MotionEvent.ACTION_MOVE, x, y, half);
        }
        pinch(photo, t, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 150);
        touch(photo, t, t, MotionEvent.ACTION_UP, x - 150, y);
        float[] v = values(photo);
        float width = v[Matrix.MSCALE_X] * photo.getDrawable().getIntrinsicWidth();
        assertTrue(width > photo.getWidth());
        assertEquals(x, v[Matrix.MTRANS_X] + width / 2, 1f);
    }

    private static PhotoView loaded(ImagePagerActivity activity) {
        PhotoView photo = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            photo = findLoaded(activity);
            if (photo != null) break;
        }
        assertNotNull("picture not loaded", photo);
        return photo;
    }

    /** Two fingers on a line through (x, y), each half away from it. */
    private static void pinch(View view, long down, int action, float x, float y, float half) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x - half : x + half;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(down, down, action, 2, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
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
