package cn.jpush.android;

/**
 * Stands in for the push service SDK's debug switch, which can't be had.
 * {@code a} is true in debug mode ({@code JPushInterface.setDebugMode}).
 */
public final class e_2 {

	public static boolean a;
}
