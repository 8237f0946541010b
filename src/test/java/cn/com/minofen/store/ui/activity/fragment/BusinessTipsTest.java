package cn.com.minofen.store.ui.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.ui.activity.business.BusinessDetailActivity;
import cn.com.minofen.store.ui.activity.business.SendNoteActivity;
import cn.com.minofen.store.ui.activity.main.MainActivity;
import cn.com.minofen.store.util.PreferenceUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** The business tips tab of MainActivity against the backend stand-in. */
public class BusinessTipsTest extends ServerTestBase {
    private String token;
    private MainActivity main;

    @Before
    public void signInManager() {
        token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setLoginToken(token);
        // The token is set in both the application and preferences before MainActivity is built.
        PreferenceUtil.put(app, "loginToken", token);
    }

    /**
     * Shared with FindTabTest. idleFor(0) runs the pending fragment transaction, then the first
     * fragment of the type is returned. Fails the test if none was added.
     */
    static <T extends Fragment> T openTab(MainActivity main, int tab, Class<T> type) {
        main.findViewById(tab).performClick();
        idleFor(0);
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private BusinessFragment openFeed() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BusinessFragment feed = openTab(main, R.id.rgb_contacts, BusinessFragment.class);
        // A finished first load either fills the list or hides the refresh layout when the board
        // is empty.
        idleUntil(() -> !feed.businessList.isEmpty() || feed.refreshLayout.getVisibility() == View.GONE);
        return feed;
    }

    private void addNote(String subject) {
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", token);
        params.addProperty("subject", subject);
        params.addProperty("body", subject + " body");
        // The backend answers status as the string "true".
        assertEquals("true", post("bizExp/addNote", params).get("status").getAsString());
    }

    static void scrollToEnd(BusinessFragment feed) {
        scrollToEnd(feed.loadMoreContainer, feed.listView);
    }

    @Test
    public void firstPageLoadsAndARowOpensTheDetailWithItsExtras() {
        BusinessFragment feed = openFeed();
        // The board starts with two notes, b3002 first.
        assertEquals(2, feed.businessList.size());
        assertEquals("b3002", feed.businessList.get(0).getGuid());
        View row = feed.adapter.getView(0, null, feed.listView);
        assertEquals("发票开具小结", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // The detail screen gets title, body and author as extras, as well as the guid.
        feed.listView.performItemClick(row, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b3002", intent.getStringExtra("forumGuid"));
        assertEquals("发票开具小结", intent.getStringExtra("title"));
        assertEquals("销售发票按月汇总开具。", intent.getStringExtra("body"));
        assertEquals("李小姐", intent.getStringExtra("memberName"));
    }

    @Test
    public void pullToRefreshReloadsPageOne() {
        BusinessFragment feed = openFeed();
        addNote("新的经验");
        // the header moves at once: Robolectric's clock stands still while the looper idles
        feed.refreshLayout.setDurationToCloseHeader(0);
        feed.refreshLayout.autoRefresh(true);
        idleUntil(() -> feed.businessList.size() == 3);
        assertEquals("新的经验", feed.businessList.get(0).getSubject());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndTheFooterTellsTheState() {
        // 21 new notes plus the 2 already there make 23: pages of 10, 10 and 3.
        for (int i = 1; i <= 21; i++) addNote("经验" + i);
        BusinessFragment feed = openFeed();
        assertEquals(10, feed.businessList.size());

        // the page counter moves once a load: page 3 comes after page 2
        scrollToEnd(feed);
        idleUntil(() -> feed.businessList.size() == 20);
        scrollToEnd(feed);
        idleUntil(() -> feed.businessList.size() == 23);
        // The oldest note, b3001, ends the last page at index 22.
        assertEquals("b3001", feed.businessList.get(22).getGuid());

        // a failed page leaves the footer offering another try
        System.setProperty("https.proxyPort", "1");
        scrollToEnd(feed);
        // The footer switches to loading as soon as the scroll triggers a load.
        assertEquals("加载中...", footer(feed.listView));
        idleUntil(() -> !footer(feed.listView).equals("加载中..."));
        assertEquals("点击加载更多", footer(feed.listView));

        // Restoring the server's port lets the retried page succeed.
        System.setProperty("https.proxyPort", String.valueOf(port));
        scrollToEnd(feed);
        // Once all 23 are loaded, a further load adds nothing and the footer marks the end.
        idleUntil(() -> footer(feed.listView).equals("没有更多了"));
        assertEquals(23, feed.businessList.size());
    }

    @Test
    public void anEmptyBoardShowsAsEmpty() {
        BackendServer.clearBoard("bizExp");
        BusinessFragment feed = openFeed();
        assertEquals(0, feed.businessList.size());
        // An empty board hides the refresh layout rather than showing an empty list.
        assertEquals(View.GONE, feed.refreshLayout.getVisibility());
    }

    @Test
    public void theRefreshBroadcastReloadsTheFeed() {
        BusinessFragment feed = openFeed();
        addNote("广播后出现");
        main.sendBroadcast(new Intent("ContactFragment.refresh"));
        idleUntil(() -> feed.businessList.size() == 3);
        assertEquals("广播后出现", feed.businessList.get(0).getSubject());
    }

    @Test
    public void theAddButtonOpensSendNote() {
        BusinessFragment feed = openFeed();
        main.findViewById(R.id.iv_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().equals(SendNoteActivity.class.getName()));
    }
}
