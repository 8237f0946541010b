package cn.com.minofen.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.com.minofen.store.view.pullrefresh.LoadMoreListViewContainer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * Base for tests that talk to the backend stand-in: each test starts on freshly seeded data with the JVM proxy
 * pointing at the server, so the app's own address reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /** Seeded members: the first has two companies and manages c2001, the second has one. */
    public static final String MANAGER_MOBILE = "13800000001";
    public static final String MANAGER_PWD = "123456";
    public static final String MEMBER_MOBILE = "13800000002";
    public static final String MEMBER_PWD = "654321";

    protected int port;

    @Before
    public void startServer() {
        BackendServer.reset();
        port = BackendServer.start();
    }

    @After
    public void restoreProxy() {
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Replies still on their way are taken now: posted later, one could run in the next test's setup. */
    @After
    public void takeRepliesStillOnTheirWay() {
        idleUntil(() -> shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> thread.getKey().getName().matches("request-client|bitmap-cache|uil-pool-.*"))
                .allMatch(thread -> Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getMethodName().equals("getTask"))));
    }

    /** Runs the main looper until the condition holds; replies arrive from a background thread. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 10 s");
            idleFor(20);
        }
    }

    /** Runs the main looper for about this long (to show that nothing arrives). */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in straight at the server (not through the app) and returns the login token. */
    public String signIn(String mobile, String password) {
        JsonObject params = new JsonObject();
        params.addProperty("mobileNumber", mobile);
        params.addProperty("loginPwd", password);
        JsonObject reply = post("member/sign", params);
        return reply.getAsJsonObject("data").get("loginToken").getAsString();
    }

    /** Sends one request straight to the server and returns its reply. */
    public JsonObject post(String path, JsonObject params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity the given one started last, with its intent. */
    protected static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(shadowOf(to).peekNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The list's footer row, where LoadMoreListViewContainer tells its state. */
    protected static String footer(AbsListView list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return ((TextView) adapter.getView(adapter.getCount() - 1, null, list)).getText().toString();
    }

    /** Scrolls a paged list to its last row, where the load-more container asks for the next page. */
    protected static void scrollToEnd(LoadMoreListViewContainer container, AbsListView list) {
        int n = list.getAdapter().getCount();
        container.onScroll(list, 0, n, n);
        container.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
