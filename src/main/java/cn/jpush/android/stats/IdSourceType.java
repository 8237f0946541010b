package cn.jpush.android.stats;

/**
 * Where the registration id came from, in the order
 * {@code PushUtils.getRegistrationId} tries the sources; the code stores
 * the value minus one.
 */
public final class IdSourceType {

	public static final int CACHED = 1;

	public static final int SETTINGS = 2;

	public static final int EXTERNAL_FILE = 3;

	public static final int GENERATED = 4;
}
