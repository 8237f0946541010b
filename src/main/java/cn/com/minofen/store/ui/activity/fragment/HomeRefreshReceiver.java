package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 企业LOGO或企业信息改动后重新加载首页
 */
class HomeRefreshReceiver extends BroadcastReceiver {
	final HomeFragment fragment;

	HomeRefreshReceiver(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Either action triggers the same full reload; the intent is not inspected.
		fragment.loadData();
	}

}
