package cn.jpush.android.c;

/**
 * Stands in for the push service SDK's statistic record (one row of
 * {@link o}), which can't be had.
 */
public final class q {

	String key;
	String channel;
	String pushId;
	long day;
	String pushChannel;
	int failed;
	int count;
	int cover1;
	int cover3;
	int cover3More;
	int extra;

	/** The record's key. */
	public String a() {
		return key;
	}

	public String b() {
		return channel;
	}

	public String c() {
		return pushId;
	}

	public long d() {
		return day;
	}

	public String e() {
		return pushChannel;
	}

	/** The sum of the events' results (0 is success). */
	public int f() {
		return failed;
	}

	/** The number of events. */
	public int g() {
		return count;
	}

	/** Successes within 1000 ms. */
	public int h() {
		return cover1;
	}

	/** Successes within 3000 ms. */
	public int i() {
		return cover3;
	}

	/** Slower successes. */
	public int j() {
		return cover3More;
	}

	public int k() {
		return extra;
	}
}
