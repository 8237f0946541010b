package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stands in for the push service SDK's NotificationHelper (old-platform
 * notification set-up), which can't be had.
 */
public final class NotificationHelper {

	public static void setLatestEventInfo(Notification notification, Context context, String title,
			String text, PendingIntent intent) {
		notification.tickerText = title + " " + text;
		notification.contentIntent = intent;
	}
}
