package cn.jpush.android.e;

/**
 * Holds metadata about a single installed Android application.
 */
final class b_2 {

	/** Display name of the application. */
	String a = "";

	/** Package name of the application. */
	String b = "";

	/** Version name string. */
	String c = "";

	/** Integer version code. */
	int d = 0;

	/**
	 * Returns a comma-separated summary of this app's info.
	 */
	@Override
	public final String toString() {
		return a + "," + b + "," + c + ","
				+ d;
	}
}
