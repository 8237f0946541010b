package cn.jpush.android.ui;

import android.app.Activity;

/**
 * Stands in for the push service SDK's PopWinActivity (shows a pushed message), which
 * can't be had; it is looked up by class.
 */
public class PopWinActivity extends Activity {
}
