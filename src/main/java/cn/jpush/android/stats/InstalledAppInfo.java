package cn.jpush.android.stats;

/**
 * One installed application.
 */
public final class InstalledAppInfo {

	public String appName;

	public String packageName;

	public String versionName;

	public int versionCode;
}
