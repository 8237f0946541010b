/*
 * Gathers a map of device and app attributes and keeps the last reported map both in a static
 * field and in a private SharedPreferences file. It uploads the map through JsonCacheStore only
 * when it differs from that stored copy. reportDeviceInfo drives the flow: it calls
 * collectDeviceInfo, loads the cache from preferences on first use, compares, saves and uploads,
 * and then attaches the current map to any pending ReportCache report and uploads that. strings[1]
 * names the preferences file, and strings[0] is both getStoredValue's key and the platform entry's
 * key, so saveValue and saveMap write the same slot.
 */
package cn.jpush.android.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jpush.android.AppInfo;
import cn.jpush.android.Config;
import cn.jpush.android.api.ReportCache;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCache {
	// Strings are stored XOR-obfuscated and decoded when the class loads.
	private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

	private static final String tag = DeviceInfoCache.class.getSimpleName();
	/**
	 * Null until the first reportDeviceInfo call in the process. After that it holds the map last
	 * loaded from preferences or last reported.
	 */
	private static Map<String, String> cache = null;

	public static String getStoredValue(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences(strings[1], Context.MODE_PRIVATE);
		// Returns null when nothing has been saved under this key.
		return sp.getString(strings[0], null);
	}

	public static void saveValue(Context ctx, String value) {
		SharedPreferences sp = ctx.getSharedPreferences(strings[1], Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putString(strings[0], value);

		// commit writes before returning, so a later getStoredValue sees the value.
		editor.commit();
	}

	/**
	 * Writes every entry in one commit and writes nothing for a null or empty map. Keys absent
	 * from the map keep their old values in the file.
	 */
	private static void saveMap(Context ctx, Map<String, String> deviceInfo) {
		if (deviceInfo != null) {
			Set<String> keys = deviceInfo.keySet();

			if ((keys != null) && (keys.size() > 0)) {

				SharedPreferences sp = ctx.getSharedPreferences(strings[1], Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = sp.edit();
				for (String key : keys) {
					editor.putString(key, deviceInfo.get(key));
				}

				editor.commit();
			}
		}
	}

	public static void reportDeviceInfo(Context ctx) {
		JLog.traceCacheHit();
		// Nothing is collected or sent while reporting is disabled.
		if (AppInfo.isReportEnabled()) {
			Map<String, String> currentDeviceInfo = collectDeviceInfo(ctx);
			// collectDeviceInfo never returns null, but the map can be empty if every read failed
			// or came back empty.
			if ((currentDeviceInfo == null) || (currentDeviceInfo.isEmpty())) {
				return;
			}

			// Rebuilds the cache from preferences once per process. It keeps only non-empty
			// values, under the same keys collectDeviceInfo uses, so the two maps compare entry by
			// entry.
			if (cache == null) {
				Map<String, String> cacheMap = new HashMap<String, String>();
				SharedPreferences sp = ctx.getSharedPreferences(strings[1], Context.MODE_PRIVATE);

				String hardwareId = sp.getString(strings[11], null);
				String resolution = sp.getString(strings[2], null);
				String appVersionName = sp.getString(strings[12], null);
				String channel = sp.getString(strings[6], null);
				String versionCode = sp.getString(strings[3], null);
				String versionName = sp.getString(strings[7], null);
				String osVersion = sp.getString(strings[10], null);
				String locale = sp.getString(strings[4], null);

				String timezone = sp.getString(strings[5], null);

				String platform = sp.getString(strings[0], null);
				String model = sp.getString(strings[13], null);

				if (!StringUtils.isEmpty(hardwareId)) {
					cacheMap.put(strings[11], hardwareId);
				}
				if (!StringUtils.isEmpty(resolution)) {
					cacheMap.put(strings[2], resolution);
				}
				if (!StringUtils.isEmpty(appVersionName)) {
					cacheMap.put(strings[12], appVersionName);
				}
				if (!StringUtils.isEmpty(channel)) {
					cacheMap.put(strings[6], channel);
				}
				if (!StringUtils.isEmpty(versionCode)) {
					cacheMap.put(strings[3], versionCode);
				}

				if (!StringUtils.isEmpty(versionName)) {
					cacheMap.put(strings[7], versionName);
				}

				if (!StringUtils.isEmpty(osVersion)) {
					cacheMap.put(strings[10], osVersion);
				}

				if (!StringUtils.isEmpty(locale)) {
					cacheMap.put(strings[4], locale);
				}

				if (!StringUtils.isEmpty(timezone)) {
					cacheMap.put(strings[5], timezone);
				}

				if (!StringUtils.isEmpty(platform)) {
					cacheMap.put(strings[0], platform);
				}

				if (!StringUtils.isEmpty(model)) {
					cacheMap.put(strings[13], model);
				}
				cache = cacheMap;
			}

			boolean diff = true;
			// An empty cache, for example when nothing has been saved yet, leaves diff true, so
			// that report is always sent.
			if ((cache != null) && (!cache.isEmpty())) {

				// Map.equals compares every key and value. For example, a timezone change from 8
				// to 9 makes the maps differ and triggers an upload, while an identical map skips
				// it.
				if (currentDeviceInfo.equals(cache)) {
					diff = false;
				}

			}
			if (diff) {
				// The cache and preferences are updated before the JSON is built, so if building
				// fails the next call finds an equal map and does not upload it again.
				cache = currentDeviceInfo;
				saveMap(ctx, currentDeviceInfo);

				try {
					JSONObject object = new JSONObject(currentDeviceInfo);
					object.put(strings[14], AppInfo.getReportId());
					object.put(strings[15], strings[16]);
					JsonCacheStore.upload(ctx, object);
				} catch (JSONException e) {
					e.getMessage();
					JLog.traceError();
					// Returning here also skips the pending-report step below.
					return;
				}

			}

			
			// Reached whether or not the device info changed, so a pending report carries the
			// current map.
			JSONObject reportJson = ReportCache.getInstance().getPendingReport(ctx);
			if(reportJson != null) {
				JSONObject deviceInfoJson = new JSONObject(currentDeviceInfo);
				if(deviceInfoJson != null && deviceInfoJson.length() > 0){
					
					try {
						reportJson.put(strings[16], deviceInfoJson);
					} catch (JSONException e) {
						// The report is sent without device info.
					}
				}
				JsonCacheStore.upload(ctx, reportJson);
				// Cleared after the upload call so the same report is not handed over again.
				ReportCache.clearPendingReport(ctx);
			}
		}

	}

	/**
	 * Reads every attribute inside one try, so an exception stops the remaining reads. Only the
	 * non-empty values collected before that point go into the map, which can therefore be partial
	 * or empty.
	 */
	private static Map<String, String> collectDeviceInfo(Context ctx) {

		ctx.getPackageManager();
		ctx.getPackageName();

		Map<String, String> map = new HashMap<String, String>();
		String hardwareId = null;
		String resolution = null;
		String appVersionName = null;
		String channel = null;
		String versionCode = null;
		String versionName = null;
		String osVersion = null;
		String timezone = null;
		String platform = null;
		String model = null;
		String locale = null;

		try {
			hardwareId = PushUtils.readHardwareId();
			resolution = PushUtils.getScreenResolution(ctx);

			appVersionName = AppInfo.getAppVersionName();

			channel = AppInfo.getAppChannel();
			versionCode = "" + Config.versionCode;

			versionName = Config.versionName;
			// Removes every match of the regex in strings[8] from the version name.
			versionName = versionName.replaceAll(strings[8], "");

			osVersion = "" + Build.VERSION.RELEASE;

			platform = strings[9];

			model = Build.MODEL;


			locale = ctx.getResources().getConfiguration().locale.toString();


			// getRawOffset is in milliseconds and ignores daylight saving. Integer division drops
			// the fraction, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
			long offsetHours = (TimeZone.getDefault().getRawOffset()) / 3600000L;

			if (offsetHours > 0) {
				timezone = "" + offsetHours;
			} else if (offsetHours < 0) {
				timezone = "" + offsetHours;
			} else {
				timezone = "" + offsetHours;
			}

		} catch (Exception e) {
			e.getMessage();
			JLog.traceError();
		}

		if (!StringUtils.isEmpty(hardwareId)) {
			map.put(strings[11], hardwareId);
		}
		if (!StringUtils.isEmpty(resolution)) {
			map.put(strings[2], resolution);
		}
		if (!StringUtils.isEmpty(appVersionName)) {
			map.put(strings[12], appVersionName);
		}
		if (!StringUtils.isEmpty(channel)) {
			map.put(strings[6], channel);
		}
		if (!StringUtils.isEmpty(versionCode)) {
			map.put(strings[3], versionCode);
		}

		if (!StringUtils.isEmpty(versionName)) {
			map.put(strings[7], versionName);
		}

		if (!StringUtils.isEmpty(osVersion)) {
			map.put(strings[10], osVersion);
		}

		if (!StringUtils.isEmpty(locale)) {
			map.put(strings[4], locale);
		}


		if (!StringUtils.isEmpty(timezone)) {
			map.put(strings[5], timezone);
		}

		if (!StringUtils.isEmpty(platform)) {
			map.put(strings[0], platform);
		}

		if (!StringUtils.isEmpty(model)) {
			map.put(strings[13], model);
		}

		return map;
	}

	/**
	 * Same scheme as the other decode methods, with keys 7, 21, 22, 26, 34 chosen by index mod 5.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 7;
					break;
				case 1:
					key = 21;
					break;
				case 2:
					key = 22;
					break;
				case 3:
					key = 26;
					break;
				default:
					key = 34;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

}
