package cn.jpush.android;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stands in for the push service SDK's AppInfo (the SDK's settings and ids),
 * which can't be had. The values live in memory for the process.
 */
public final class AppInfo {

	private static boolean reportEnabled;
	private static long reportId;
	private static long appId;
	private static String appSecret;
	private static String channel;
	private static long uid;
	private static String appKey;
	private static String udid;
	private static String deviceId;
	private static boolean pushEnabled = true;
	private static String pushTime;
	private static String silenceTime;
	private static boolean idCheckSkipped;
	private static String savedImei;
	private static String savedAndroidId;
	private static String savedMac;
	private static String storedUuid;

	public static boolean isReportEnabled() {
		return reportEnabled;
	}

	public static long getReportId() {
		return reportId;
	}

	public static String getAppVersionName() {
		return Config.versionName;
	}

	public static String getAppChannel() {
		return channel;
	}

	public static long getAppId() {
		return appId;
	}

	public static String getAppSecret() {
		return appSecret;
	}

	public static String getChannel() {
		return channel;
	}

	public static long getUid() {
		return uid;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static String getUdid(Context context) {
		return udid;
	}

	public static void setUdid(Context context, String value) {
		udid = value;
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void setDeviceId(String value) {
		deviceId = value;
	}

	public static void clearDeviceId() {
		deviceId = null;
	}

	public static boolean isPushEnabled(Context context) {
		return pushEnabled;
	}

	/** Days and hours push may show; null for any time. */
	public static String getPushTime(Context context) {
		return pushTime;
	}

	/** The quiet hours as JSON; null for none. */
	public static String getSilenceTime(Context context) {
		return silenceTime;
	}

	public static boolean isIdCheckSkipped() {
		return idCheckSkipped;
	}

	public static String getSavedImei() {
		return savedImei;
	}

	public static boolean matchesImeiAndAndroidId(String imei, String androidId) {
		return TextUtils.equals(imei, savedImei) && TextUtils.equals(androidId, savedAndroidId);
	}

	public static boolean matchesAndroidIdAndMac(String androidId, String mac) {
		return TextUtils.equals(androidId, savedAndroidId) && TextUtils.equals(mac, savedMac);
	}

	public static String getStoredUuid(Context context) {
		return storedUuid;
	}

	public static void setStoredUuid(Context context, String value) {
		storedUuid = value;
	}
}
