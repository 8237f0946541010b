package cn.com.minofen.store.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.com.minofen.store.R;

/**
 * 屏幕尺寸、状态栏、手机号显示和已安装应用的工具
 */
public class AppUtils {

    private static final String weixinPackage = "com.tencent.mm";

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel before truncating. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gives the status bar the title bar's colour. Called in onCreate before setContentView.
     */
    public static void adjustStatusBar(Activity activity) {
        // setStatusBarColor exists only from API 21 on. Older versions keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.title_bg_color));
        }
    }

    /**
     * An 11-digit mobile number is shown as 3-4-4 groups, e.g. "138 1234 5678"; others as given.
     */
    public static String formatPhone(String phone) {
        // Null, and any length other than 11, is returned unchanged. The characters are not
        // checked to be digits.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /** 是否安装了微信 */
    public static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(weixinPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
