package cn.jpush.android.service;

import android.content.Context;

/**
 * Stands in for the push service SDK's PropertyReader (system properties),
 * which can't be had; it reads the JVM's properties.
 */
public final class PropertyReader {

	public static String get(Context context, String key, String def) {
		return System.getProperty(key, def);
	}

	public static String get(Context context, String key) {
		return System.getProperty(key);
	}
}
