package cn.jpush.android.e;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for querying installed package metadata.
 */
public final class PackageUtils {

	/**
	 * Collects installed application information.
	 *
	 * @param context the application context
	 * @param extended not used
	 * @return info on every installed package
	 */
	public static ArrayList<InstalledApp> getInstalledApps(
			Context context, boolean extended) {
		ArrayList<InstalledApp> result = new ArrayList<>();

		try {
			PackageManager pm = context.getPackageManager();
			List<PackageInfo> packages = pm.getInstalledPackages(0);

			for (int i = 0; i < packages.size(); i++) {
				PackageInfo pkg = packages.get(i);

				InstalledApp info = new InstalledApp();
				String label = pkg.applicationInfo.loadLabel(
						context.getPackageManager()).toString();

				info.name = label;
				info.packageName = pkg.packageName;
				info.versionName = pkg.versionName;
				info.versionCode = pkg.versionCode;
				result.add(info);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			Logger.b();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.b();
		}

		return result;
	}

	/**
	 * Returns the list of permissions requested by the application.
	 *
	 * @param context the application context
	 * @return array of permission strings, or null on error
	 */
	public static String[] getRequestedPermissions(Context context) {
		PackageManager pm = context.getPackageManager();
		String[] permissions = null;
		try {
			PackageInfo info = pm.getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			permissions = info.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.i();
		}
		return permissions;
	}
}
