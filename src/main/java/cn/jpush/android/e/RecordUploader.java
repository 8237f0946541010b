package cn.jpush.android.e;

import android.content.Context;

import cn.jpush.android.stats.JsonCacheStore;
import cn.jpush.android.stats.JsonSendTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands records to the uploader of {@link JsonCacheStore}.
 */
final class RecordUploader {

	/** Queues one record for upload. */
	static void upload(Context context, JSONObject record) {
		JsonCacheStore.upload(context, record);
	}

	/** Queues the records for upload. */
	static void uploadAsync(Context context, JSONArray records) {
		JsonCacheStore.uploadAsync(context, records);
	}

	/** Sends the records at once on the calling thread (used by {@link SendTask}). */
	static void sendRecords(Context context, JSONArray records) {
		new JsonSendTask(context, records).run();
	}
}
