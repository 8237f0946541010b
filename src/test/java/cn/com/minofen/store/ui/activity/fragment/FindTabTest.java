package cn.com.minofen.store.ui.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.ui.activity.business.BusinessCircleHallDetailActivity;
import cn.com.minofen.store.ui.activity.business.BusinessCirclePrivateChatDetailActivity;
import cn.com.minofen.store.ui.activity.main.MainActivity;
import cn.com.minofen.store.util.PreferenceUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** The find tab (public hall / private messages) of MainActivity against the backend stand-in. */
public class FindTabTest extends ServerTestBase {
    private String token;
    private MainActivity main;
    private FindFragment find;

    @Before
    public void openFindTab() {
        token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setLoginToken(token);
        PreferenceUtil.put(app, "loginToken", token);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find = BusinessTipsTest.openTab(main, R.id.rgb_find, FindFragment.class);
        // The hall list is the one shown first.
        idleUntil(() -> !find.businessList.isEmpty());
    }

    /**
     * board picks the backend path, publicHall or privateMsg, so a reply lands on the matching
     * list.
     */
    private void comment(String guid, String board) {
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", token);
        params.addProperty("forumGuid", guid);
        params.addProperty("body", "回复");
        assertEquals("true", post(board + "/comment", params).get("status").getAsString());
    }

    private int colour(int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void hallAndPrivateSwitchTheListAndItsColours() {
        int blue = main.getResources().getColor(R.color.blue);
        int black = main.getResources().getColor(R.color.black);
        assertEquals("h4001", find.businessList.get(0).getGuid());
        find.listView.performItemClick(null, 0, 0);
        Intent hall = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessCircleHallDetailActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals("h4001", hall.getStringExtra("forumGuid"));

        main.findViewById(R.id.ll_private_chat).performClick();
        // The private board holds a single message, p5001.
        idleUntil(() -> "p5001".equals(find.businessList.get(0).getGuid()));
        assertEquals(1, find.businessList.size());
        // The chosen tab is blue with its underline visible. The other is black with its underline
        // INVISIBLE.
        assertEquals(blue, colour(R.id.tv_private_chat));
        assertEquals(black, colour(R.id.tv_communication));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_private_chat).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.v_communication).getVisibility());
        find.listView.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessCirclePrivateChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("合作意向", chat.getStringExtra("title"));

        main.findViewById(R.id.ll_communication).performClick();
        idleUntil(() -> "h4001".equals(find.businessList.get(0).getGuid()));
        assertEquals(blue, colour(R.id.tv_communication));
        assertEquals(black, colour(R.id.tv_private_chat));
    }

    @Test
    public void aLongPrivateListPagesAfterAShortHall() {
        // 1 original plus 24 copies makes 25 private messages: pages of 10, 10 and 5.
        BackendServer.copyFirstPost("privateMsg", 24);
        // The hall fits on one page and its footer is already at its end state. The private list
        // must still page after the switch.
        assertEquals("暂无数据", footer(find.listView));
        main.findViewById(R.id.ll_private_chat).performClick();
        idleUntil(() -> find.businessList.size() == 10);
        scrollToEnd(find.loadMoreContainer, find.listView);
        idleUntil(() -> find.businessList.size() == 20);
        scrollToEnd(find.loadMoreContainer, find.listView);
        idleUntil(() -> find.businessList.size() == 25);
    }

    @Test
    public void theRefreshBroadcastsReloadTheirLists() {
        comment("h4001", "publicHall");
        main.sendBroadcast(new Intent("FindFragmentHall.refresh"));
        // A single reply makes the hall's first post show a count of "1".
        idleUntil(() -> "1".equals(find.businessList.get(0).getCommontCount()));

        comment("p5001", "privateMsg");
        main.sendBroadcast(new Intent("FindFragmentPrivate.refresh"));
        // The private refresh puts the private board into the shown list, even with the hall tab
        // selected.
        idleUntil(() -> "p5001".equals(find.businessList.get(0).getGuid()));
        assertEquals("1", find.businessList.get(0).getCommontCount());
    }
}
