package cn.jpush.android.e;

/**
 * Printer for {@link ad}'s log lines; {@link ad} calls a for level 2 (and
 * level 5 with a throwable), b for 3 (and 6 with a throwable), c for 4,
 * d for 5 and e for 6.
 */
interface aa {

	void a(String tag, String msg, Throwable tr);

	void a(String tag, String msg);

	void b(String tag, String msg);

	void c(String tag, String msg);

	void d(String tag, String msg);

	void e(String tag, String msg);

	void b(String tag, String msg, Throwable tr);
}
