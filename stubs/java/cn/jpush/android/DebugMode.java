package cn.jpush.android;

/**
 * Stands in for the push service SDK's debug switch, which can't be had.
 * {@code enabled} is true in debug mode ({@code JPushInterface.setDebugMode}).
 */
public final class DebugMode {

	public static boolean enabled;
}
