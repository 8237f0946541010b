package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stands in for the push service SDK's JPushInterface, which can't be had.
 * There is no push service here: an alias request is answered with success
 * (code 0), later, on the main thread, as the service would answer it.
 */
public final class JPushInterface {

	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		// This always answers code 0, whereas the real SDK waits for its server and can answer
		// with an error code.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(0, alias, tags);
			}
		});
	}
}
