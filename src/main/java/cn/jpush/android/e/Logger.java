package cn.jpush.android.e;

import cn.jpush.android.DebugMode;
import cn.jpush.android.stats.AndroidLogger;
import cn.jpush.android.stats.LogSink;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Log helper that forwards messages to a {@link LogSink}. Most levels
 * are also gated by {@code DebugMode.enabled}; only levels of 3 and above are printed.
 */
public final class Logger {

	/**
	 * Sink that receives the log output.
	 */
	private static LogSink sink;

	private static boolean d;

	private static boolean e;

	private static final SimpleDateFormat dateFormat;

	private static ArrayList<String> c;

	static {
		String[] decoded = new String[3];
		String current = "";
		int slot = 0;
		String[] decodedAlias = decoded;

		int index = -1;
		l1: while (true) {
			char[] chars = current.toCharArray();
			int len = chars.length;
			int i = 0;
			int phase = 0;
			phase = len <= 1 ? 0 : 1;
			while (true) {
				if (phase == 0) {
					int z = i;
					char[] work = chars;
					while (true) {
						char ch = work[i];
						int key;
						switch (z % 5) {
							case 0:
								key = 53;
								break;
							case 1:
								key = 73;
								break;
							case 2:
								key = 7;
								break;
							case 3:
								key = 59;
								break;
							default:
								key = 118;
						}
						work[i] = (char) (ch ^ key);
						i = z + 1;
						if (len == 0) {
							work = chars;
							z = i;
							i = len;
						} else {
							break;
						}
					}
					phase = 1;
					continue;
				}

				if (len <= i) {
					String result = new String(chars).intern();
					switch (index) {
						case 0: {
							decoded[slot] = result;
							slot = 2;
							current = "";
							decoded = decodedAlias;
							index = 1;
							break;
						}
						case 1: {
							decoded[slot] = result;
							break l1;
						}
						default: {
							decoded[slot] = result;
							slot = 1;
							current = "";
							decoded = decodedAlias;
							index = 0;
						}
					}
					continue l1;
				}
				phase = 0;
			}
		}

		f = decodedAlias;
		sink = new AndroidLogger();
		dateFormat = new SimpleDateFormat(Logger.f[2]);
		c = new ArrayList<>();
		d = false;
		e = false;
	}

	/** Static string constants used in log messages. */
	private static final String[] f;

	/**
	 * Logs a level-5 message with a throwable, only when {@code DebugMode.enabled} is set.
	 *
	 * @param tag the log tag
	 * @param message the log message
	 * @param throwable a throwable to include in the log entry
	 */
	public static void warn(String tag, String message, Throwable throwable) {
		if (!DebugMode.enabled || !isLoggable(5)) {
			return;
		}
		sink.warnWithThrowable(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString(), throwable);
	}

	public static void verbose(String tag, String message) {
		if (!DebugMode.enabled || !isLoggable(2)) {
			return;
		}
		sink.verbose(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString());
	}

	private static boolean isLoggable(int logLevel) {
		return logLevel >= 3;
	}

	public static void a() {
	}

	public static void b() {
	}

	public static void debug(String tag, String message) {
		if (!DebugMode.enabled || !isLoggable(3)) {
			return;
		}
		sink.debug(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString());
	}

	public static void f() {
	}

	/**
	 * Logs a level-6 message with tag and message prefix (not gated by
	 * {@code DebugMode.enabled}).
	 *
	 * @param tag the log tag
	 * @param message the log message
	 */
	public static void error(String tag, String message) {
		if (!isLoggable(6)) {
			return;
		}
		sink.error(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString());
	}

	public static void e() {
	}

	/**
	 * Logs a level-5 message with tag and message prefix (not gated by
	 * {@code DebugMode.enabled}).
	 *
	 * @param tag the log tag
	 * @param message the log message
	 */
	public static void warn(String tag, String message) {
		if (!isLoggable(5)) {
			return;
		}
		sink.warn(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString());
	}

	public static void c() {
	}

	/**
	 * Logs a level-6 message with tag, message prefix and throwable (not
	 * gated by {@code DebugMode.enabled}).
	 *
	 * @param tag the log tag
	 * @param message the log message
	 * @param throwable the throwable to attach
	 */
	public static void error(String tag, String message, Throwable throwable) {
		if (!isLoggable(6)) {
			return;
		}
		sink.errorWithThrowable(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString(), throwable);
	}

	public static void d() {
	}

	public static void i() {
	}

	public static void g() {
	}

	public static void h() {
	}

	public static void info(String tag, String message) {
		if (!DebugMode.enabled || !isLoggable(4)) {
			return;
		}
		sink.info(f[0], new StringBuilder().append(tag)
				.append(f[1]).append(message).toString());
	}
}
