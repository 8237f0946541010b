package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;

class BusinessCirclePrivateChatLoadCallback implements
		BusinessDetailCallback {
	final BusinessCirclePrivateChatDetailActivity activity;

	BusinessCirclePrivateChatLoadCallback(BusinessCirclePrivateChatDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBusinessLoaded(BusinessBean business) {
		// Receivers match on this exact action string. onSuccess and onError do nothing, so a
		// failed load sends no refresh.
		Intent intent = new Intent();
		intent.setAction("FindFragmentPrivate.refresh");
		activity.self().sendBroadcast(intent);
	}

	@Override
	public void onSuccess(String json) { }

	@Override
	public void onError() { }
}
