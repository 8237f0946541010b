package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stands in for the push service SDK's InstrumentedActivity (an activity base
 * the SDK looks for), which can't be had.
 */
public class InstrumentedActivity extends Activity {
}
