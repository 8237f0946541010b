package cn.com.minofen.store.ui.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.model.image.ImageItem;
import cn.com.minofen.store.util.SelectedImages;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sending a note with photos against the backend stand-in. */
public class SendNoteTest extends ServerTestBase {
    /**
     * Each test writes its album pictures into a fresh folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's picture store: one row (the file path) per picture. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself and the test never holds that
         * instance; cleared before every test.
         */
        static final List<String> paths = new ArrayList<String>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and order. Every query returns all registered
         * paths in the order they were added, in the single DATA column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private String token;
    private ActivityController<SendNoteActivity> controller;
    private SendNoteActivity screen;

    @Before
    public void openSendNote() {
        // SelectedImages is static and shared by every screen and test, so pictures from an
        // earlier test would otherwise show up in this one.
        SelectedImages.items.clear();
        // Resetting count along with items lets away() start from a matching pair.
        SelectedImages.count = 0;
        FakeMediaStore.paths.clear();
        // The token is on the application before the screen is built, so the screen created by
        // setup() already finds it.
        token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        ((BaseApplication) RuntimeEnvironment.getApplication()).setLoginToken(token);
        controller = Robolectric.buildActivity(SendNoteActivity.class).setup();
        screen = controller.get();
    }

    private JsonArray feed() {
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", token);
        return post("bizExp/queryList", params).getAsJsonArray("data");
    }

    private GridView grid() {
        return screen.findViewById(R.id.gv_img);
    }

    /** Leaves the screen for another one and comes back, as the phone does. */
    private void away(Runnable meanwhile) {
        // Stops the screen the way launching the camera or album does. The callback runs while the
        // screen is stopped.
        controller.pause().stop();
        meanwhile.run();
        controller.restart().start().resume();
        // Returns only once count matches the number of items. That way assertions after away()
        // see the grid after the screen has taken in the new pictures.
        idleUntil(() -> SelectedImages.count == SelectedImages.items.size());
    }

    /**
     * A new bitmap on every call, so assertSame can tell items apart.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    private void write(String title, String body) {
        ((android.widget.EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((android.widget.EditText) screen.findViewById(R.id.et_content)).setText(body);
        screen.findViewById(R.id.tv_send).performClick();
    }

    /**
     * Writes a real 60x40 PNG under the named directory. The album groups pictures by that
     * directory.
     */
    private void picture(String dir, String name) throws Exception {
        File file = new File(folder.getRoot(), dir + "/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        FakeMediaStore.paths.add(file.getPath());
    }

    @Test
    public void anEmptyTitleOrBodyIsRefusedBeforeAnyRequest() {
        write("", "正文");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // A body of only whitespace is refused like an empty one.
        write("标题", " ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Gives any request that slipped through time to reach the backend before the feed is
        // counted.
        idleFor(200);
        // The feed still holds only the notes it starts with. A sent note would make it three.
        assertEquals(2, feed().size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aNoteWithoutPicturesIsSentThenTheFeedRefreshesAndTheScreenCloses() {
        write("进货心得", "小批量多批次");
        // Sending is asynchronous, and the screen closes only after the backend accepted the note.
        idleUntil(screen::isFinishing);
        // The newest note is first.
        JsonObject note = feed().get(0).getAsJsonObject();
        assertEquals("进货心得", note.get("subject").getAsString());
        // The author name comes from the signed-in manager; the note itself never carries it.
        assertEquals("张经理", note.get("memberName").getAsString());
        assertEquals(0, note.getAsJsonArray("imageUrlList").size());
        boolean refreshed = false;
        // BusinessFragment reloads on this action, so it must have been broadcast.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            refreshed |= "ContactFragment.refresh".equals(i.getAction());
        }
        assertTrue(refreshed);
    }

    @Test
    public void aCameraPictureJoinsTheGrid() {
        // With no pictures chosen, position 0 is the add cell.
        grid().performItemClick(null, 0, 0);
        assertTrue(screen.popupWindow.isShowing());
        screen.popupWindow.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Bitmap taken = bitmap();
        // The camera hands its picture back as a Bitmap under the "data" extra.
        Intent result = new Intent().putExtra("data", taken);
        // The result arrives while the screen is stopped, as it does after the real camera.
        away(() -> shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, result));
        assertEquals(1, SelectedImages.items.size());
        // The chosen item keeps the very bitmap the camera returned.
        assertSame(taken, SelectedImages.items.get(0).getBitmap());
        // One picture plus the add cell.
        assertEquals(2, grid().getAdapter().getCount());
    }

    @Test
    public void albumPicturesJoinTheGridUpToNineAndTheAddCellGoes() throws Exception {
        // Ten pictures in two folders: 6 in Camera and 4 in Screenshots.
        for (int i = 0; i < 6; i++) picture("Camera", "c" + i + ".png");
        for (int i = 0; i < 4; i++) picture("Screenshots", "s" + i + ".png");
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
        // One picture is already chosen, so only 8 more fit under the limit of 9.
        SelectedImages.items.add(new ImageItem());
        SelectedImages.items.get(0).setBitmap(bitmap());

        // Position 1 is the add cell, sitting after the one picture.
        grid().performItemClick(null, 1, 1);
        screen.popupWindow.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent albumIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        GridView pictures = album.findViewById(R.id.myGrid);
        // The album opens on all ten pictures across both folders.
        assertEquals(10, pictures.getAdapter().getCount());

        // the folders, then one folder's pictures
        album.findViewById(R.id.back).performClick();
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.performItemClick(null, 1, 1);
        assertEquals(4, pictures.getAdapter().getCount());
        album.findViewById(R.id.back).performClick();
        // The 6 Camera picks bring the total to 7.
        pictures.performItemClick(null, 0, 0);
        assertEquals(6, pictures.getAdapter().getCount());
        for (int i = 0; i < 6; i++) pictures.performItemClick(null, i, i);
        album.findViewById(R.id.back).performClick();
        pictures.performItemClick(null, 1, 1);
        // Two Screenshots picks make 9.
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        // Cleared so the toast checked next can only come from the tenth pick.
        ShadowToast.reset();
        pictures.performItemClick(null, 2, 2);
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());

        // The album closes while the send screen is stopped, as when returning to it.
        away(() -> album.findViewById(R.id.ok_button).performClick());
        assertTrue(album.isFinishing());
        assertEquals(9, SelectedImages.items.size());
        // nine pictures: the grid has no add cell left
        assertEquals(9, grid().getAdapter().getCount());
    }

    @Test
    public void aPictureCellOpensTheGalleryWhereOneIsRemoved() {
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            item.setBitmap(bitmap());
            SelectedImages.items.add(item);
        }
        // Takes the screen through a restart so its grid shows the three pictures.
        away(() -> { });
        ImageItem first = SelectedImages.items.get(0);
        ImageItem second = SelectedImages.items.get(1);
        // Position 1 is the second picture, not the add cell.
        grid().performItemClick(null, 1, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The gallery opens on the picture that was tapped.
        assertEquals(1, gallery.currentIndex);
        gallery.findViewById(R.id.gallery_del).performClick();
        assertEquals(2, SelectedImages.items.size());
        // Deleting removes only the current picture. The old third now sits at index 1.
        assertSame(first, SelectedImages.items.get(0));
        assertNotSame(second, SelectedImages.items.get(1));
        // The gallery stays open while pictures remain.
        assertFalse(gallery.isFinishing());

        gallery.findViewById(R.id.gallery_del).performClick();
        gallery.findViewById(R.id.gallery_del).performClick();
        assertTrue(SelectedImages.items.isEmpty());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void picturesAreUploadedAndTheNoteCarriesTheirAddresses() {
        for (int i = 0; i < 2; i++) {
            ImageItem item = new ImageItem();
            item.setBitmap(bitmap());
            SelectedImages.items.add(item);
        }
        // Both pictures are uploaded before the note is sent with their addresses.
        write("门店照片", "新装修");
        idleUntil(screen::isFinishing);
        // A sent note leaves no pictures chosen for the next one.
        assertTrue(SelectedImages.items.isEmpty());
        JsonArray urls = feed().get(0).getAsJsonObject().getAsJsonArray("imageUrlList");
        assertEquals(2, urls.size());
        // Each picture gets an address of its own.
        assertNotEquals(urls.get(0), urls.get(1));
        assertTrue(urls.get(0).getAsString().startsWith("http"));
    }

    @Test
    public void backClearsTheChosenPictures() {
        ImageItem item = new ImageItem();
        item.setBitmap(bitmap());
        SelectedImages.items.add(item);
        // Back clears both the list and the count, not only the list.
        screen.findViewById(R.id.ll_back).performClick();
        assertTrue(SelectedImages.items.isEmpty());
        assertEquals(0, SelectedImages.count);
        assertTrue(screen.isFinishing());
    }
}
