package cn.jpush.android.e;

import cn.jpush.android.stats.StringUtils;

/**
 * String check used on record keys.
 */
final class j {

	/**
	 * @return true for null or "", as {@link StringUtils#isEmpty}
	 */
	static boolean a(String s) {
		return StringUtils.isEmpty(s);
	}
}
