/*
 * Reloads hall page 1 into FindFragment when the FindFragmentHall.refresh broadcast arrives,
 * whichever tab is showing; the literal must match the fragment's hallRefreshAction.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HallRefreshReceiver extends BroadcastReceiver {
	final FindFragment fragment;

	HallRefreshReceiver(FindFragment findFragment) {
		this.fragment = findFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("FindFragmentHall.refresh")) {
			fragment.loadHall(1);

		}
	}
}
