package cn.jpush.android.e;

import android.content.Context;

import java.util.Calendar;

import cn.jpush.android.stats.PushUtils;

/**
 * Values that key {@link StatsRecorder}'s statistic records.
 */
final class RecordKeys {

	/** The device's network type, as {@link PushUtils#getNetworkType}. */
	static String networkType(Context context) {
		return PushUtils.getNetworkType(context);
	}

	/** The start of the current day in milliseconds, so records add up per day. */
	static long startOfDay() {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTimeInMillis();
	}
}
