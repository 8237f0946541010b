package cn.jpush.android.api;

import android.app.ListActivity;

/**
 * Stands in for the push service SDK's InstrumentedListActivity (a list
 * activity base the SDK looks for), which can't be had.
 */
public class InstrumentedListActivity extends ListActivity {
}
