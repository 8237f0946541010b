/*
 * Handles the reply to posting a comment from the business detail screen. onMessage closes the
 * progress dialog, shows a toast, clears the input box and reloads page 1. onSuccess shows the
 * returned text as a toast. onError shows the network-timeout notice.
 */
package cn.com.minofen.store.ui.activity.business;

import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

class BusinessDetailPostCallback implements
		TextCallback {
	final BusinessDetailActivity activity;

	BusinessDetailPostCallback(BusinessDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String json) {
		activity.showToast(json);
		LoadingDialog.dismissProgress();
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		activity.showToast("");
		activity.contentEdit.setText("");
		activity.loadPage(1);
	}

	@Override
	public void onError() {
		LoadingDialog.dismissProgress();
		activity.showNetworkTimeout();
	}
}
