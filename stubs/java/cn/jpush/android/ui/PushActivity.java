package cn.jpush.android.ui;

import android.app.Activity;

/**
 * Stands in for the push service SDK's PushActivity (shows a pushed message), which
 * can't be had; it is looked up by class.
 */
public class PushActivity extends Activity {
}
