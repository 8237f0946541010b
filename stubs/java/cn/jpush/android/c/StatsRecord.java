package cn.jpush.android.c;

/**
 * Stands in for the push service SDK's statistic record (one row of
 * {@link StatsDatabase}), which can't be had.
 */
public final class StatsRecord {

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
	public String getKey() {
		return key;
	}

	public String getChannel() {
		return channel;
	}

	public String getPushId() {
		return pushId;
	}

	public long getDay() {
		return day;
	}

	public String getPushChannel() {
		return pushChannel;
	}

	/** The sum of the events' results (0 is success). */
	public int getFailed() {
		return failed;
	}

	/** The number of events. */
	public int getCount() {
		return count;
	}

	/** Successes within 1000 ms. */
	public int getCover1() {
		return cover1;
	}

	/** Successes within 3000 ms. */
	public int getCover3() {
		return cover3;
	}

	/** Slower successes. */
	public int getCover3More() {
		return cover3More;
	}

	public int getExtra() {
		return extra;
	}
}
