package cn.jpush.android.e;

import android.content.Context;
import android.database.Cursor;

import cn.jpush.android.AppInfo;
import cn.jpush.android.c.StatsDatabase;
import cn.jpush.android.c.StatsRecord;
import cn.jpush.android.stats.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps statistic records in the local database and hands the collected
 * records to {@link RecordUploader} as JSON.
 */
public final class StatsRecorder {
	static {
		String[] decoded = new String[23];
		int slot = 0;
		String current = "";
		int index = -1;

		l1: while (true) {
			String raw = current;
			char[] chars = raw.toCharArray();
			int len = chars.length;
			int pos = 0;
			int phase = len <= 1 ? 0 : 1;

			while (true) {
				if (phase == 0) {
					int k = pos;
					char[] work = chars;

					while (true) {
						char ch = work[pos];
						int key;
						switch (k % 5) {
							case 0:
								key = 52;
								break;
							case 1:
								key = 110;
								break;
							case 2:
								key = 4;
								break;
							case 3:
								key = 42;
								break;
							default:
								key = 40;
						}
						work[pos] = (char) (ch ^ key);
						pos = k + 1;
						if (len == 0) {
							work = chars;
							k = pos;
							pos = len;
						} else {
							break;
						}
					}

					phase = 1;
					continue;
				} else {
					if (len <= pos) {
						String value = new String(chars).intern();
						switch (index) {
							case 0: {
								decoded[slot] = value;
								slot = 2;
								index = 1;
								current = "";
								break;
							}
							case 1: {
								decoded[slot] = value;
								slot = 3;
								index = 2;
								current = "";
								break;
							}
							case 2: {
								decoded[slot] = value;
								slot = 4;
								index = 3;
								current = "";
								break;
							}
							case 3: {
								decoded[slot] = value;
								slot = 5;
								index = 4;
								current = "";
								break;
							}
							case 4: {
								decoded[slot] = value;
								slot = 6;
								index = 5;
								current = "";
								break;
							}
							case 5: {
								decoded[slot] = value;
								slot = 7;
								index = 6;
								current = "";
								break;
							}
							case 6: {
								decoded[slot] = value;
								slot = 8;
								index = 7;
								current = "";
								break;
							}
							case 7: {
								decoded[slot] = value;
								slot = 9;
								index = 8;
								current = "";
								break;
							}
							case 8: {
								decoded[slot] = value;
								slot = 10;
								index = 9;
								current = "";
								break;
							}
							case 9: {
								decoded[slot] = value;
								slot = 11;
								index = 10;
								current = "";
								break;
							}
							case 10: {
								decoded[slot] = value;
								slot = 12;
								index = 11;
								current = "";
								break;
							}
							case 11: {
								decoded[slot] = value;
								slot = 13;
								index = 12;
								current = "";
								break;
							}
							case 12: {
								decoded[slot] = value;
								slot = 14;
								index = 13;
								current = "";
								break;
							}
							case 13: {
								decoded[slot] = value;
								slot = 15;
								index = 14;
								current = "";
								break;
							}
							case 14: {
								decoded[slot] = value;
								slot = 16;
								index = 15;
								current = "";
								break;
							}
							case 15: {
								decoded[slot] = value;
								slot = 17;
								index = 16;
								current = "";
								break;
							}
							case 16: {
								decoded[slot] = value;
								slot = 18;
								index = 17;
								current = "";
								break;
							}
							case 17: {
								decoded[slot] = value;
								slot = 19;
								index = 18;
								current = "";
								break;
							}
							case 18: {
								decoded[slot] = value;
								slot = 20;
								index = 19;
								current = "";
								break;
							}
							case 19: {
								decoded[slot] = value;
								slot = 21;
								index = 20;
								current = "";
								break;
							}
							case 20: {
								decoded[slot] = value;
								slot = 22;
								index = 21;
								current = "";
								break;
							}
							case 21: {
								decoded[slot] = value;
								break l1;
							}
							default: {
								decoded[slot] = value;
								slot = 1;
								index = 0;
								current = "";
							}
						}
					} else {
						phase = 0;
						continue;
					}
				}

				continue l1;
			}
		}

		a = decoded;
	}

	private static final String[] a;

	/**
	 * Builds the JSON form of a record, including the nested object with its
	 * cover1, cover3 and cover3More values.
	 *
	 * @param record the record read from the database
	 * @return the JSON representation
	 */
	private static JSONObject toFullJson(StatsRecord record) {
		JSONObject json = new JSONObject();
		try {
			json.put(a[0], record.getChannel());
			json.put(a[2], record.getPushId());
			json.put(a[1], record.getDay());
			json.put(a[4], record.getPushChannel());
			json.put(a[3], record.getCount());

			JSONObject extras = new JSONObject();
			extras.put(a[22], record.getCover1());
			extras.put(a[19], record.getCover3());
			extras.put(a[20], record.getCover3More());

			json.put(a[21], extras);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Reports the cached records and then runs the database cleanup step.
	 *
	 * @param context the application context
	 */
	public static void report(Context context) {
		if (context != null) {
			uploadRecords(context);
			clearRecords(context);
		}
	}

	/**
	 * Adds one event to the record stored under its key, creating the record
	 * if it does not exist yet. When result is 0 the duration is counted in
	 * one of three buckets (up to 1000, up to 3000, above 3000).
	 *
	 * @param context the application context
	 * @param pushChannel the value that is part of the record key
	 * @param duration the measured duration
	 * @param result the value added to the record's getFailed() total
	 */
	public static synchronized void addEvent(Context context,
			int pushChannel, long duration, int result) {

		Logger.c();

		String channelId = RecordKeys.networkType(context);
		String pushId = AppInfo.getDeviceId() == null ? "" : AppInfo.getDeviceId();

		String keyStr = channelId + "" + pushChannel + "" + pushId + ""
				+ RecordKeys.startOfDay();

		new StringBuilder(a[18]).append(keyStr).append(a[17])
				.append(duration);

		Logger.b();
		int cover1 = 0;
		int cover3 = 0;
		int cover3More = 0;

		if (result == 0) {
			cover1 = duration <= 1000L ? 1 : 0;
			if (duration > 1000L && duration <= 3000L) {
				cover3 = 1;
			}
			if (duration > 3000L) {
				cover3More = 1;
			}
		}

		StatsDatabase db = StatsDatabase.getInstance(context);

		if (db == null) {
			return;
		}

		if (!db.open(true)) {
			Logger.e();
		} else {
			if (db.contains(keyStr)) {
				new StringBuilder(a[16]).append(keyStr)
						.append(a[15]);

				Logger.c();

				Cursor cursor = null;
				try {
					cursor = db.query(keyStr);

					if (cursor == null) {
						Logger.d();
					}

					StatsRecord existing = db.readRecord(cursor);

					if (existing != null) {
						db.update(keyStr, channelId,
								pushId, RecordKeys.startOfDay(), pushChannel + "",
								existing.getFailed() + result, existing.getCount() + 1,
								cover1 + existing.getCover1(),
								cover3 + existing.getCover3(),
								cover3More + existing.getCover3More(), existing.getExtra() + 0);
					} else {
						Logger.d();
					}
				} catch (Exception e) {

				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			} else {
				new StringBuilder(a[16]).append(keyStr)
						.append(a[14]);

				Logger.c();

				int count = 1;
				db.insert(keyStr, channelId, pushId,
						RecordKeys.startOfDay(), pushChannel + "",
						result, count, cover1,
						cover3, cover3More, 0);
			}

			db.close();
		}
	}

	/**
	 * Builds the JSON form of a record without the nested object.
	 *
	 * @param record the record read from the database
	 * @return the JSON representation
	 */
	private static JSONObject toJson(StatsRecord record) {
		JSONObject json = new JSONObject();
		try {
			json.put(a[0], record.getChannel());
			json.put(a[2], record.getPushId());
			json.put(a[1], record.getDay());
			json.put(a[4], record.getPushChannel());
			json.put(a[3], record.getCount());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Reads the cached records from the database and passes them to
	 * {@link RecordUploader} as one JSON object.
	 *
	 * @param context the application context
	 */
	private static synchronized void uploadRecords(Context context) {
		if (!AppInfo.isReportEnabled()) {
			return;
		}

		JSONObject root = new JSONObject();
		Cursor cursor = null;
		StatsDatabase db = StatsDatabase.getInstance(context);

		try {
			root.put(a[13], AppInfo.getUid());
			root.put(a[12], a[7]);
			root.put(a[11],
					new SimpleDateFormat(a[10])
							.format(new Date(System.currentTimeMillis())));

			if (!db.open(false)) {
				Logger.e();
				return;
			}

			root.put(a[9], db.count(true));
			root.put(a[6], db.count(false));

			JSONArray failedArray = new JSONArray();
			Cursor failCursor = db.queryFailed();
			// tracked so that it is closed if building this part fails
			cursor = failCursor;
			if (failCursor != null) {
				do {
					StatsRecord record = db
							.readRecord(failCursor);
					if (record == null
							|| StringUtils.isEmpty(
									record.getKey())) {
						Logger.b();
					} else {
						JSONObject item = toJson(record);
						failedArray.put(item);
					}
				} while (failCursor
						.moveToNext());

				failCursor.close();
			}

			root.put(a[5], failedArray);

			JSONArray successArray = new JSONArray();
			cursor = db.querySucceeded();

			if (cursor != null) {
				do {
					StatsRecord record = db.readRecord(cursor);
					if (record == null
							|| StringUtils.isEmpty(
									record.getKey())) {
						Logger.b();
					} else {
						JSONObject full = toFullJson(record);
						successArray.put(full);
					}
				} while (cursor.moveToNext());

				cursor.close();
			}

			root.put(a[8], successArray);
			db.close();

			RecordUploader.upload(context, root);
		} catch (JSONException e) {
			Logger.e();
			e.printStackTrace();
		} catch (Exception e) {
			Logger.e();
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Calls {@code clear()} on the database between {@code open(true)} and
	 * {@code close()}.
	 *
	 * @param context the application context
	 */
	private static synchronized void clearRecords(Context context) {
		StatsDatabase db = StatsDatabase.getInstance(context);
		if (db != null) {
			db.open(true);
			db.clear();
			db.close();
		}
	}
}
