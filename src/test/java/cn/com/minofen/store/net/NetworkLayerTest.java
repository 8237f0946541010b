package cn.com.minofen.store.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.account.MemberSignApi;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.model.login.LoginBean;
import cn.com.minofen.store.net.api.BizExpApi;
import cn.com.minofen.store.net.callback.company.LoginResultCallback;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.ui.activity.company.CompanyInfoVerifyActivity;
import cn.com.minofen.store.ui.activity.company.CompanySafeSetActivity;
import cn.com.minofen.store.ui.activity.login.LoginActivity;

/** The network layer (Api class -> HttpUtil -> request client -> *Request -> screen callback) against the stand-in. */
public class NetworkLayerTest extends ServerTestBase {

    /** What reaches a screen's list callback. */
    static class ListReply implements BusinessListCallback {
        List<BusinessBean> list;
        String message;
        boolean error;

        @Override public void onBusinessListLoaded(List<BusinessBean> data) { list = data; }
        @Override public void onSuccess(String content) { message = content; }
        @Override public void onError() { error = true; }
        boolean arrived() { return list != null || message != null || error; }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void trueReplyReachesCallbackWithParsedData() {
        ListReply reply = new ListReply();
        BizExpApi.queryBizExpList(context, signIn(MANAGER_MOBILE, MANAGER_PWD), 1, reply);
        idleUntil(reply::arrived);
        assertEquals(2, reply.list.size());
        assertEquals("b3002", reply.list.get(0).getGuid());          // newest first
        assertEquals("李小姐", reply.list.get(0).getMemberName());
        assertEquals("1", reply.list.get(1).getCommontCount());
    }

    @Test
    public void falseReplyReachesCallbackWithMessage() {
        String[] message = new String[1];
        boolean[] signedIn = new boolean[1];
        MemberSignApi.signIn(context, "wrong", MANAGER_MOBILE, "", new LoginResultCallback() {
            @Override public void onLoginSuccess(LoginBean data) { signedIn[0] = true; }
            @Override public void onSuccess(String content) { message[0] = content; }
            @Override public void onError() { message[0] = "error"; }
        });
        idleUntil(() -> message[0] != null || signedIn[0]);
        assertEquals("手机号或密码错误", message[0]);
        assertFalse(signedIn[0]);
    }

    @Test
    public void deadServerGivesOnError() throws Exception {
        String token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        }
        ListReply reply = new ListReply();
        BizExpApi.queryBizExpList(context, token, 1, reply);
        idleUntil(reply::arrived);
        assertTrue(reply.error);
        assertNull(reply.list);
    }

    @Test
    public void unknownTokenLogsTheOpenScreenOut() {
        BaseApplication app = (BaseApplication) context;
        app.setLoginToken("no-such-token");
        CompanyInfoVerifyActivity screen = Robolectric.buildActivity(CompanyInfoVerifyActivity.class).setup().get();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", app.getLoginToken());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void destroyedScreenGetsNoReply() {
        String token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        ActivityController<CompanySafeSetActivity> screen = Robolectric.buildActivity(CompanySafeSetActivity.class).setup();
        ListReply toScreen = new ListReply();
        BizExpApi.queryBizExpList(screen.get(), token, 1, toScreen);
        screen.pause().stop().destroy();
        ListReply toApp = new ListReply();
        BizExpApi.queryBizExpList(context, token, 1, toApp);
        idleUntil(toApp::arrived);
        idleFor(300);
        assertFalse(toScreen.arrived());
    }
}
