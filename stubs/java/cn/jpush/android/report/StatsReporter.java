package cn.jpush.android.report;

import android.content.Context;

/**
 * Stands in for the push service SDK's StatsReporter, which can't be had.
 * There is no push service to report to, so an action goes nowhere.
 */
public final class StatsReporter {

	public static void reportAction(String messageId, int action, Context context) {
	}
}
