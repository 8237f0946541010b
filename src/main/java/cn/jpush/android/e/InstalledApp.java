package cn.jpush.android.e;

/**
 * Holds metadata about a single installed Android application.
 */
final class InstalledApp {

	/** Display name of the application. */
	String name = "";

	/** Package name of the application. */
	String packageName = "";

	/** Version name string. */
	String versionName = "";

	/** Integer version code. */
	int versionCode = 0;

	/**
	 * Returns a comma-separated summary of this app's info.
	 */
	@Override
	public final String toString() {
		return name + "," + packageName + "," + versionName + ","
				+ versionCode;
	}
}
