package cn.jpush.android.stats;

import android.util.Base64;

/**
 * Base64 text of bytes; the flags are those of {@link Base64}.
 */
public final class Codec {

	public static String encode(byte[] input, int flags) {
		return Base64.encodeToString(input, flags);
	}
}
