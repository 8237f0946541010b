package cn.jpush.android.stats;

/**
 * String helpers of the SDK.
 */
public final class StringUtils {

	/**
	 * @return true for null or ""
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Encodes the string as {@link JsonCacheStore#encodeString} does.
	 */
	public static String encode(String s) {
		return JsonCacheStore.encodeString(s);
	}
}
