/*
 * Implements LogSink by passing each call's tag and message, plus the throwable where one is
 * given, straight to the android.util.Log method for the same level.
 */
package cn.jpush.android.stats;

import android.util.Log;

public final class AndroidLogger implements LogSink {
	@Override
	public final void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	@Override
	public final void warnWithThrowable(String tag, String msg, Throwable tr) {
		// Passing the throwable lets Log print its stack trace after the message.
		Log.w(tag, msg, tr);
	}

	@Override
	public final void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	@Override
	public final void errorWithThrowable(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	@Override
	public final void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	@Override
	public final void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	@Override
	public final void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
