package cn.jpush.android.stats;

import android.content.Context;

import java.util.ArrayList;

import cn.jpush.android.e.PackageUtils;

/**
 * Installed applications as {@link InstalledAppInfo}; the list comes from
 * {@link PackageUtils#getInstalledApps(Context, boolean)}, whose entries show only their
 * "name,package,versionName,versionCode" summary outside their package.
 */
public final class PackageInfoHelper {

	public static ArrayList<InstalledAppInfo> getInstalledApps(Context context, boolean extended) {
		ArrayList<InstalledAppInfo> result = new ArrayList<InstalledAppInfo>();
		for (Object app : PackageUtils.getInstalledApps(context, extended)) {
			// read from the right: only the name may hold a comma
			String s = app.toString();
			int code = s.lastIndexOf(',');
			int version = s.lastIndexOf(',', code - 1);
			int pkg = s.lastIndexOf(',', version - 1);
			InstalledAppInfo info = new InstalledAppInfo();
			info.appName = s.substring(0, pkg);
			info.packageName = s.substring(pkg + 1, version);
			info.versionName = s.substring(version + 1, code);
			info.versionCode = Integer.parseInt(s.substring(code + 1));
			result.add(info);
		}
		return result;
	}
}
