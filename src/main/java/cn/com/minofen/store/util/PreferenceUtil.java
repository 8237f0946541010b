package cn.com.minofen.store.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在本地的登录和公司信息，一个键对应一个字符串
 */
public class PreferenceUtil {

    /**
     * All keys share this one app-private file.
     */
    private static final String name = "store";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when nothing is stored under the key. */
    public static String getPreference(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background, but getPreference sees the new value at once.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
