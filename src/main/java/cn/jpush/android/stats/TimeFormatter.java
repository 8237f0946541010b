/*
 * Formats the current time with the pattern held in timePattern. Each call builds a new
 * SimpleDateFormat, which uses the default locale and time zone.
 */
package cn.jpush.android.stats;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatter {

	// Strings are stored XOR-obfuscated and decoded when the class loads.
	private static final String timePattern = decode("");

	public static String currentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
		return sdf.format(new Date());
	}

	public static String name = decode("");

	/**
	 * XORs each character with a key chosen by index mod 5 from 47, 119, 61, 42, 100, then interns
	 * the result.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 47;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 61;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 100;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

}
