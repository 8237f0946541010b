package cn.com.minofen.store.ui.activity.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.constant.ApiConfig;
import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.model.fragment.BusinessCommentBean;
import cn.com.minofen.store.ui.adapter.BusinessAdapter;
import cn.com.minofen.store.ui.adapter.BusinessCommentAdapter;
import cn.com.minofen.store.ui.adapter.BusinessSummaryAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The three detail screens with their comments, and the image pager they open. */
public class DetailScreensTest extends ServerTestBase {
    private String token;
    private BaseApplication app;

    @Before
    public void signInManager() {
        token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setLoginToken(token);
    }

    private <T extends Activity> T open(Class<T> type, String guid, ArrayList<String> images) {
        Intent intent = new Intent(app, type).putExtra("forumGuid", guid).putExtra("title", "标题")
                .putExtra("body", "正文").putExtra("memberName", "张经理").putExtra("imageUrlList", images);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private JsonObject find(String board, String guid) {
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", token);
        for (JsonElement e : post(board + "/queryList", params).getAsJsonArray("data")) {
            if (guid.equals(e.getAsJsonObject().get("guid").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(guid);
    }

    private boolean broadcast(String action) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    /** Sends a comment from the screen's input and waits until the list shows it first. */
    private static void sendComment(Activity screen, Supplier<List<BusinessCommentBean>> comments, String text) {
        ((android.widget.EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> !comments.get().isEmpty() && text.equals(comments.get().get(0).getBody()));
    }

    @Test
    public void businessDetailShowsItsCommentsCountsAViewAndPostsAComment() {
        BusinessDetailActivity detail = open(BusinessDetailActivity.class, "b3001", new ArrayList<String>());
        idleUntil(() -> detail.comments.size() == 1 && broadcast("ContactFragment.refresh"));
        assertEquals("很实用，谢谢分享。", detail.comments.get(0).getBody());
        assertEquals(View.VISIBLE, detail.commentLayout.getVisibility());
        assertEquals("13", find("bizExp", "b3001").get("browseCount").getAsString());

        sendComment(detail, () -> detail.comments, "学到了");
        assertEquals(2, detail.comments.size());
        assertEquals("", detail.contentEdit.getText().toString());
        assertEquals("2", find("bizExp", "b3001").get("commontCount").getAsString());
    }

    @Test
    public void anEmptyCommentIsRefusedAndAFailedOneTellsTheNetworkError() {
        BusinessDetailActivity detail = open(BusinessDetailActivity.class, "b3001", new ArrayList<String>());
        idleUntil(() -> detail.comments.size() == 1);
        detail.contentEdit.setText("  ");
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        System.setProperty("https.proxyPort", "1");
        detail.contentEdit.setText("发不出去");
        detail.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("https.proxyPort", String.valueOf(port));
        assertEquals("1", find("bizExp", "b3001").get("commontCount").getAsString());
    }

    @Test
    public void commentsComeInPagesAndPageAgainAfterACommentReloadsThem() {
        for (int i = 1; i <= 21; i++) {
            JsonObject params = new JsonObject();
            params.addProperty("loginToken", token);
            params.addProperty("forumGuid", "b3002");
            params.addProperty("body", "评论" + i);
            post("bizExp/comment", params);
        }
        BusinessDetailActivity detail = open(BusinessDetailActivity.class, "b3002", new ArrayList<String>());
        idleUntil(() -> detail.comments.size() == 10);
        scrollToEnd(detail.loadMoreContainer, detail.commentListView);
        idleUntil(() -> detail.comments.size() == 20);
        scrollToEnd(detail.loadMoreContainer, detail.commentListView);
        idleUntil(() -> detail.comments.size() == 21);
        assertEquals("评论1", detail.comments.get(20).getBody());
        scrollToEnd(detail.loadMoreContainer, detail.commentListView);
        idleUntil(() -> "没有更多了".equals(footer(detail.commentListView)));

        // a posted comment reloads page 1, and paging starts over
        sendComment(detail, () -> detail.comments, "再来一条");
        assertEquals(10, detail.comments.size());
        scrollToEnd(detail.loadMoreContainer, detail.commentListView);
        idleUntil(() -> detail.comments.size() == 20);
    }

    @Test
    public void hallDetailHidesEmptyCommentsThenPostsOne() {
        BusinessCircleHallDetailActivity detail = open(BusinessCircleHallDetailActivity.class, "h4001", null);
        idleUntil(() -> detail.commentLayout.getVisibility() == View.GONE && broadcast("FindFragmentHall.refresh"));
        assertEquals("6", find("publicHall", "h4001").get("browseCount").getAsString());

        sendComment(detail, () -> detail.comments, "有货");
        assertEquals(View.VISIBLE, detail.commentLayout.getVisibility());
        assertEquals("1", find("publicHall", "h4001").get("commontCount").getAsString());
    }

    @Test
    public void privateChatDetailShowsAndPostsComments() {
        BusinessCirclePrivateChatDetailActivity detail =
                open(BusinessCirclePrivateChatDetailActivity.class, "p5001", null);
        idleUntil(() -> detail.commentLayout.getVisibility() == View.GONE && broadcast("FindFragmentPrivate.refresh"));

        sendComment(detail, () -> detail.comments, "可以");
        assertEquals("1", find("privateMsg", "p5001").get("commontCount").getAsString());
    }

    @Test
    public void aPictureInTheGridOpensThePagerAtThatPicture() {
        ArrayList<String> images = new ArrayList<String>(Arrays.asList("http://a.example/1.jpg", "http://a.example/2.jpg"));
        BusinessCircleHallDetailActivity detail = open(BusinessCircleHallDetailActivity.class, "h4001", images);
        AdapterView<?> grid = detail.findViewById(R.id.myGridView);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("image_index", 0));
        assertArrayEquals(images.toArray(), pager.getStringArrayExtra("images"));
    }

    @Test
    public void thePagerOpensAtItsIndexAndHidesTheProgressOnAFailedLoad() {
        String missing = ApiConfig.getBaseUrl() + "files/none.jpg";
        Intent intent = new Intent(app, ImagePagerActivity.class)
                .putExtra("images", new String[] {missing, missing}).putExtra("image_index", 1);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().visible().get();
        assertEquals(1, pager.pager.getCurrentItem());
        // each page's failure is told with a toast, and its progress bar goes
        for (int i = 0; i < pager.pager.getChildCount(); i++) {
            ProgressBar bar = pager.pager.getChildAt(i).findViewById(R.id.loading);
            idleUntil(() -> bar.getVisibility() == View.GONE);
        }
        assertTrue(ShadowToast.shownToastCount() >= pager.pager.getChildCount());
    }

    @Test
    public void aRecycledRowWithoutAMemberNameShowsNone() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<BusinessBean> posts = Arrays.asList(new BusinessBean(), new BusinessBean());
        List<BusinessCommentBean> comments = Arrays.asList(new BusinessCommentBean(), new BusinessCommentBean());
        posts.get(0).setMemberName("张经理");
        comments.get(0).setMemberName("张经理");
        for (BaseAdapter adapter : new BaseAdapter[] {new BusinessAdapter(screen, posts, true),
                new BusinessSummaryAdapter(screen, posts), new BusinessCommentAdapter(screen, comments)}) {
            View row = adapter.getView(0, null, null);
            assertEquals("张经理", ((TextView) row.findViewById(R.id.tv_member_name)).getText().toString());
            row = adapter.getView(1, row, null);
            assertEquals("", ((TextView) row.findViewById(R.id.tv_member_name)).getText().toString());
        }
    }
}
