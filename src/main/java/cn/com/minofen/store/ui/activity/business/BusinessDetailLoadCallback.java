/*
 * Reacts to a loaded business detail only by sending a broadcast with the action
 * ContactFragment.refresh through the activity's context, so that registered receivers can
 * refresh. The loaded bean is not read, and onSuccess and onError do nothing.
 */
package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;

class BusinessDetailLoadCallback implements
		BusinessDetailCallback {
	final BusinessDetailActivity activity;

	BusinessDetailLoadCallback(BusinessDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBusinessLoaded(BusinessBean business) {
		Intent intent = new Intent();
		intent.setAction("ContactFragment.refresh");
		activity.self().sendBroadcast(intent);
	}

	@Override
	public void onSuccess(String json) { }

	@Override
	public void onError() { }
}
