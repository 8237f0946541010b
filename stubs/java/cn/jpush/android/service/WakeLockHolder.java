package cn.jpush.android.service;

import android.os.PowerManager;

/**
 * Stands in for the push service SDK's WakeLockHolder (the one wake lock the
 * SDK holds), which can't be had.
 */
public final class WakeLockHolder {

	private static final WakeLockHolder instance = new WakeLockHolder();

	private PowerManager.WakeLock wakeLock;

	public static WakeLockHolder getInstance() {
		return instance;
	}

	public PowerManager.WakeLock getWakeLock() {
		return wakeLock;
	}

	public void setWakeLock(PowerManager.WakeLock wakeLock) {
		this.wakeLock = wakeLock;
	}
}
