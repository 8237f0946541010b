/*
 * Reloads page 1 of BusinessFragment when a broadcast with the action ContactFragment.refresh
 * arrives; this literal must match the action the fragment registers.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BusinessRefreshReceiver extends BroadcastReceiver {
	final BusinessFragment fragment;

	BusinessRefreshReceiver(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ContactFragment.refresh")) {
			fragment.loadPage(1);

		}
	}

}
