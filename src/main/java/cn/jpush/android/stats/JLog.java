package cn.jpush.android.stats;

import cn.jpush.android.DebugMode;

/**
 * The SDK's log front: messages with a tag go to an {@link AndroidLogger}
 * when the SDK's debug flag ({@code DebugMode.enabled}) is set; {@code errorAlways}
 * prints regardless. The calls without a tag mark a trace point whose text
 * is not kept, so they print nothing.
 */
public final class JLog {

	private static final LogSink sink = new AndroidLogger();

	public static void debug(String tag, String msg) {
		if (DebugMode.enabled) {
			sink.debug(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (DebugMode.enabled) {
			sink.info(tag, msg);
		}
	}

	public static void warn(String tag, String msg) {
		if (DebugMode.enabled) {
			sink.warn(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		if (DebugMode.enabled) {
			sink.error(tag, msg);
		}
	}

	public static void errorAlways(String tag, String msg) {
		sink.error(tag, msg);
	}

	public static void verbose() {
	}

	public static void debug() {
	}

	public static void info() {
	}

	public static void infoDetail() {
	}

	public static void warn() {
	}

	public static void warnDetail() {
	}

	public static void error() {
	}

	public static void errorDetail() {
	}

	public static void traceCacheHit() {
	}

	public static void traceCacheMiss() {
	}

	public static void traceDebug() {
	}

	public static void traceError() {
	}

	public static void traceFlush() {
	}

	public static void traceRecordOk() {
	}

	public static void traceSkip() {
	}

	public static void traceStart() {
	}

	public static void traceUpload() {
	}
}
