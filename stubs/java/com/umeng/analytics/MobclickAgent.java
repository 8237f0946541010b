package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent (a vendor service that can't be had). Session start and
 * end are reported to no one: the app runs the same without analytics.
 */
public class MobclickAgent {

    /** A screen comes to the front; no-op here. */
    public static void onResume(Context context) {
    }

    /** A screen leaves the front; no-op here. */
    public static void onPause(Context context) {
    }
}
