package cn.jpush.android.c;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the push service SDK's statistics database, which can't be
 * had: the {@link StatsRecord} records by key, kept in memory for the process. The
 * cursors it returns stand on their first row, or are null when no record
 * matches.
 */
public final class StatsDatabase {

	private static final String[] COLUMNS = {"k", "ch", "pid", "day", "pc", "f", "g", "h", "i", "j", "x"};

	private static StatsDatabase instance;

	private final Map<String, StatsRecord> records = new LinkedHashMap<String, StatsRecord>();

	public static synchronized StatsDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new StatsDatabase();
		}
		return instance;
	}

	/** Opens the store; kept in memory, it is always open. */
	public boolean open(boolean writable) {
		return true;
	}

	/** Closes the store; kept in memory, there is nothing to close. */
	public void close() {
	}

	/** Whether a record has this key. */
	public synchronized boolean contains(String key) {
		return records.containsKey(key);
	}

	/** The record with this key. */
	public synchronized Cursor query(String key) {
		List<StatsRecord> rows = new ArrayList<StatsRecord>();
		if (records.containsKey(key)) {
			rows.add(records.get(key));
		}
		return cursor(rows);
	}

	/** The records with a failed event. */
	public synchronized Cursor queryFailed() {
		List<StatsRecord> rows = new ArrayList<StatsRecord>();
		for (StatsRecord record : records.values()) {
			if (record.failed > 0) {
				rows.add(record);
			}
		}
		return cursor(rows);
	}

	/** The records with a successful event. */
	public synchronized Cursor querySucceeded() {
		List<StatsRecord> rows = new ArrayList<StatsRecord>();
		for (StatsRecord record : records.values()) {
			if (record.count > record.failed) {
				rows.add(record);
			}
		}
		return cursor(rows);
	}

	/** The record at the cursor's row. */
	public StatsRecord readRecord(Cursor cursor) {
		StatsRecord record = new StatsRecord();
		record.key = cursor.getString(0);
		record.channel = cursor.getString(1);
		record.pushId = cursor.getString(2);
		record.day = cursor.getLong(3);
		record.pushChannel = cursor.getString(4);
		record.failed = cursor.getInt(5);
		record.count = cursor.getInt(6);
		record.cover1 = cursor.getInt(7);
		record.cover3 = cursor.getInt(8);
		record.cover3More = cursor.getInt(9);
		record.extra = cursor.getInt(10);
		return record;
	}

	/** Adds a record. */
	public void insert(String key, String channel, String pushId, long day, String pushChannel, int failed,
			int count, int cover1, int cover3, int cover3More, int extra) {
		update(key, channel, pushId, day, pushChannel, failed, count, cover1, cover3, cover3More, extra);
	}

	/** Stores the values of the record with this key. */
	public synchronized void update(String key, String channel, String pushId, long day, String pushChannel,
			int failed, int count, int cover1, int cover3, int cover3More, int extra) {
		StatsRecord record = new StatsRecord();
		record.key = key;
		record.channel = channel;
		record.pushId = pushId;
		record.day = day;
		record.pushChannel = pushChannel;
		record.failed = failed;
		record.count = count;
		record.cover1 = cover1;
		record.cover3 = cover3;
		record.cover3More = cover3More;
		record.extra = extra;
		records.put(key, record);
	}

	/** The number of successful events (true) or failed ones (false). */
	public synchronized int count(boolean succeeded) {
		int n = 0;
		for (StatsRecord record : records.values()) {
			n += succeeded ? record.count - record.failed : record.failed;
		}
		return n;
	}

	/** Drops every record. */
	public synchronized void clear() {
		records.clear();
	}

	private static Cursor cursor(List<StatsRecord> rows) {
		if (rows.isEmpty()) {
			return null;
		}
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (StatsRecord r : rows) {
			cursor.addRow(new Object[] {r.key, r.channel, r.pushId, r.day, r.pushChannel, r.failed, r.count,
					r.cover1, r.cover3, r.cover3More, r.extra});
		}
		cursor.moveToFirst();
		return cursor;
	}
}
