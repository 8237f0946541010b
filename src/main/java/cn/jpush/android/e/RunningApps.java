package cn.jpush.android.e;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the running applications and their running services and passes
 * them on to {@link RecordUploader}.
 */
public class RunningApps {

	static {
		String[] decoded = new String[8];
		String current = "";
		String[] decodedAlias = decoded;
		int index = -1;

		int slot = 0;
		l1: while (true) {
			char[] chars = current.toCharArray();
			int len = chars.length;
			int i = 0;
			int phase = 0;
			phase = len > 1 ? 1 : 0;
			while (true) {
				if (phase == 0) {
					int z = i;
					char[] work = chars;
					while (true) {
						char ch = work[i];
						int key;
						switch (z % 5) {
							case 0:
								key = 81;
								break;
							case 1:
								key = 94;
								break;
							case 2:
								key = 40;
								break;
							case 3:
								key = 79;
								break;
							default:
								key = 116;
						}
						work[i] = (char) (ch ^ key);
						i = z + 1;
						if (len == 0) {
							work = chars;
							z = i;
							i = len;
						} else {
							break;
						}
					}
					phase = 1;
					continue;
				}
				if (len <= i) {
					String result = new String(chars).intern();
					switch (index) {
						case 0: {
							decoded[slot] = result;
							slot = 2;
							current = "";
							index = 1;
							break;
						}
						case 1: {
							decoded[slot] = result;
							slot = 3;
							current = "";
							index = 2;
							break;
						}
						case 2: {
							decoded[slot] = result;
							slot = 4;
							current = "";
							index = 3;
							break;
						}
						case 3: {
							decoded[slot] = result;
							slot = 5;
							current = "";
							index = 4;
							break;
						}
						case 4: {
							decoded[slot] = result;
							slot = 6;
							current = "";
							index = 5;
							break;
						}
						case 5: {
							decoded[slot] = result;
							slot = 7;
							current = "";
							index = 6;
							break;
						}
						case 6: {
							decoded[slot] = result;
							break l1;
						}
						default: {
							decoded[slot] = result;
							slot = 1;
							index = 0;
							current = "";
						}
					}
					continue l1;
				}
				phase = 0;
			}
		}

		b = decodedAlias;
		TAG = RunningApps.class.getSimpleName();
	}

	private static final String[] b;
	private static final String TAG;

	/**
	 * Removes the characters matched by the cleanup pattern from an app label
	 * and shortens it to what fits in 30 bytes.
	 */
	private static String trimLabel(String label, int maxBytes) {
		String result = label;
		if (label != null) {
			Pattern pattern = Pattern.compile(b[1]);
			Matcher matcher = pattern.matcher(label);
			result = matcher.replaceAll("");
			try {
				byte[] bytes = result.getBytes();
				if (bytes.length > 30) {
					String trimmed = new String(bytes, 0, 30, b[2]);
					result = result.substring(0, trimmed.length());
				}
			} catch (UnsupportedEncodingException e) {
				e.getMessage();
				Logger.e();
			}

		}

		return result;
	}

	/**
	 * Returns the set of unique package names for all processes currently
	 * reported as running by the given {@link ActivityManager}.
	 */
	private static Set<String> getRunningPackages(ActivityManager activityManager) {
		Set<String> packages = new HashSet<String>();
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			String[] pkgList = process.pkgList;
			for (int i = 0; i < pkgList.length; i++) {
				packages.add(pkgList[i]);
			}

		}

		return packages;
	}

	/**
	 * Collects the list of currently running applications and their active
	 * services into a JSON array.
	 *
	 * @param activityManager the {@link ActivityManager} instance
	 * @param packageManager the {@link PackageManager} instance
	 * @return a {@link JSONArray} of running-application records
	 */
	private static JSONArray collectRunningApps(
			ActivityManager activityManager, PackageManager packageManager) {
		JSONArray result = new JSONArray();
		Set<String> runningPkgs = getRunningPackages(activityManager);

		List<ApplicationInfo> apps = packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

		List<ActivityManager.RunningServiceInfo> runningServices = activityManager
				.getRunningServices(200);

		Collections.sort(apps, new ApplicationInfo.DisplayNameComparator(
				packageManager));

		long now = SystemClock.elapsedRealtime();

		for (ApplicationInfo appInfo : apps) {
			String label = appInfo.loadLabel(packageManager).toString();
			label = trimLabel(label, 30);

			if (!runningPkgs.contains(appInfo.packageName)) {
				continue;
			}

			JSONObject appJson = new JSONObject();
			JSONArray serviceArray = new JSONArray();
			long uptimeMs = 0L;

			for (ActivityManager.RunningServiceInfo svc : runningServices) {
				if (svc.service.getPackageName().equals(appInfo.packageName)) {
					JSONObject svcJson = new JSONObject();
					uptimeMs = now - svc.activeSince;
					uptimeMs = Math.round((uptimeMs + 0L) / 1000L);
					try {
						svcJson.put(b[5], svc.service.getShortClassName());
						svcJson.put(b[4], uptimeMs);
						serviceArray.put(svcJson);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			try {
				appJson.put(b[3], label);
				appJson.put(b[6], appInfo.packageName);
				appJson.put(b[7], serviceArray);

				result.put(appJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Collects running applications and passes them to {@link RecordUploader#uploadAsync}.
	 *
	 * @param context the application context
	 */
	public static void report(Context context) {
		Logger.b();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(b[0]);
		PackageManager packageManager = context.getPackageManager();

		JSONArray jsonArray = collectRunningApps(
				activityManager, packageManager);

		if (jsonArray == null || jsonArray.length() == 0) {
			return;
		}

		RecordUploader.uploadAsync(context, jsonArray);
	}
}
