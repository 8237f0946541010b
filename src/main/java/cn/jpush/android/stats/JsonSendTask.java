package cn.jpush.android.stats;

import android.content.Context;

import org.json.JSONArray;

/**
 * Runnable that hands a JSON array of records to
 * {@link JsonCacheStore#sendRecords}.
 */
public final class JsonSendTask implements Runnable {

	private final Context context;

	private final JSONArray records;

	public JsonSendTask(Context context, JSONArray records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public final void run() {
		JsonCacheStore.sendRecords(context, records);
	}
}
