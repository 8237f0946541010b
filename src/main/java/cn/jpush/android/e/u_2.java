package cn.jpush.android.e;

import cn.jpush.android.stats.AndroidLogger;
import cn.jpush.android.stats.LogSink;

/**
 * {@link aa} printing through {@link AndroidLogger}.
 */
final class u_2 implements aa {

	private final LogSink sink = new AndroidLogger();

	@Override
	public final void a(String tag, String msg, Throwable tr) {
		sink.warnWithThrowable(tag, msg, tr);
	}

	@Override
	public final void a(String tag, String msg) {
		sink.verbose(tag, msg);
	}

	@Override
	public final void b(String tag, String msg) {
		sink.debug(tag, msg);
	}

	@Override
	public final void c(String tag, String msg) {
		sink.info(tag, msg);
	}

	@Override
	public final void d(String tag, String msg) {
		sink.warn(tag, msg);
	}

	@Override
	public final void e(String tag, String msg) {
		sink.error(tag, msg);
	}

	@Override
	public final void b(String tag, String msg, Throwable tr) {
		sink.errorWithThrowable(tag, msg, tr);
	}
}
