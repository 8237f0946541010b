package cn.jpush.android.e;

import android.content.Context;

import org.json.JSONArray;

/**
 * Runnable that passes a JSON array of records on to {@link d_2}.
 */
final class e implements Runnable {

	/** The application context. */
	Context a;

	/** The JSON array of records to pass on. */
	JSONArray b;

	/**
	 * Constructs a new task.
	 *
	 * @param context the application context
	 * @param records the JSON array of records
	 */
	public e(Context context, JSONArray records) {
		this.a = context;
		this.b = records;
	}

	@Override
	public final void run() {
		d_2.access$2100(a, b);
	}
}
