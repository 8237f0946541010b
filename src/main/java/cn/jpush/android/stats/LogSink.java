package cn.jpush.android.stats;

/**
 * Receives the SDK's log lines, one method per level.
 */
public interface LogSink {

	void verbose(String tag, String msg);

	void debug(String tag, String msg);

	void info(String tag, String msg);

	void warn(String tag, String msg);

	void error(String tag, String msg);

	void warnWithThrowable(String tag, String msg, Throwable tr);

	void errorWithThrowable(String tag, String msg, Throwable tr);
}
