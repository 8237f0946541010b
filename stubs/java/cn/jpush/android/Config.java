package cn.jpush.android;

/**
 * Stands in for the push service SDK's Config (its settings for this app),
 * which can't be had.
 */
public final class Config {

	public static int versionCode;

	public static String versionName;

	public static String packageName;

	public static boolean serviceInAppProcess;

	public static boolean daemonEnabled;

	public static String appKey;

	public static boolean skipActivityCheck;
}
