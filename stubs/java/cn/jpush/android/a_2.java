package cn.jpush.android;

/**
 * Stands in for the push service SDK's state holder, which can't be had;
 * it answers from {@link AppInfo}.
 */
public final class a_2 {

	/** The registration id, null before one is had. */
	public static String e() {
		return AppInfo.getDeviceId();
	}

	/** Whether statistics are reported. */
	public static boolean t() {
		return AppInfo.isReportEnabled();
	}

	/** The user id the reports carry. */
	public static long j() {
		return AppInfo.getUid();
	}

	/** The current time in milliseconds. */
	public static long d() {
		return System.currentTimeMillis();
	}
}
