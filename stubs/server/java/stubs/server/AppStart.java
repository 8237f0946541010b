package stubs.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.com.minofen.store.R;

/**
 * The start, the way the host does it: the backend stand-in runs, Robolectric creates BaseApplication and the
 * manifest's launcher, and what the screen shows is printed. With -Dmobile and -Dpassword the guide is left
 * and the member signs in. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        show(screen);
        String mobile = System.getProperty("mobile");
        if (mobile == null) {
            return;
        }
        ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        screen.findViewById(R.id.guide_ll3).performClick();
        screen = next(screen);
        show(screen);
        ((EditText) screen.findViewById(R.id.login_user)).setText(mobile);
        ((EditText) screen.findViewById(R.id.login_pass)).setText(System.getProperty("password", ""));
        screen.findViewById(R.id.tv_login).performClick();
        for (int i = 0; i < 200 && Shadows.shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        show(next(screen));
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            System.out.println("(no new screen)");
            return from;
        }
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = "";
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            text = " \"" + (tv.getText().length() > 0 ? tv.getText() : tv.getHint() == null ? "" : tv.getHint()) + "\"";
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        if (!id.isEmpty() || !text.isEmpty() || view instanceof ViewGroup && indent.length() < 20) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
