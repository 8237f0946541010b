package cn.jpush.android.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stands in for the push service SDK's ReportCache (a report waiting to be
 * sent), which can't be had. Nothing here queues a report, so none waits.
 */
public final class ReportCache {

	private static final ReportCache instance = new ReportCache();

	private JSONObject pending;

	public static ReportCache getInstance() {
		return instance;
	}

	/** The waiting report, or null. */
	public JSONObject getPendingReport(Context context) {
		return pending;
	}

	public static void clearPendingReport(Context context) {
		instance.pending = null;
	}
}
