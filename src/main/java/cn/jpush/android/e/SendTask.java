package cn.jpush.android.e;

import android.content.Context;

import org.json.JSONArray;

/**
 * Runnable that passes a JSON array of records on to {@link RecordUploader}.
 */
final class SendTask implements Runnable {

	/** The application context. */
	Context context;

	/** The JSON array of records to pass on. */
	JSONArray records;

	/**
	 * Constructs a new task.
	 *
	 * @param context the application context
	 * @param records the JSON array of records
	 */
	public SendTask(Context context, JSONArray records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public final void run() {
		RecordUploader.sendRecords(context, records);
	}
}
