package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;

class HallLoadCallback implements
		BusinessDetailCallback {
	final BusinessCircleHallDetailActivity activity;

	HallLoadCallback(BusinessCircleHallDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBusinessLoaded(BusinessBean business) {
		Intent intent = new Intent();
		// Receivers match on this exact action string. onSuccess and onError send nothing.
		intent.setAction("FindFragmentHall.refresh");
		activity.self().sendBroadcast(intent);
	}

	@Override
	public void onSuccess(String json) { }

	@Override
	public void onError() { }
}
