/*
 * Reloads private-message page 1 into FindFragment when the FindFragmentPrivate.refresh broadcast
 * arrives, whichever tab is showing; the literal must match privateRefreshAction.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PrivateRefreshReceiver extends BroadcastReceiver {
	final FindFragment fragment;

	PrivateRefreshReceiver(FindFragment findFragment) {
		this.fragment = findFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("FindFragmentPrivate.refresh")) {
			fragment.loadPrivate(1);

		}
	}
}
