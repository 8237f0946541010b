/*
 * Share cancel button handler that dismisses LoadingDialog.shareDialog, then reports the cancel
 * through onShareCancel.
 */
package cn.com.minofen.store.view.dialog;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
	private final LoadingDialog.ShareCallback callback;

	ShareCancelListener(LoadingDialog.ShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.shareDialog.dismiss();
		callback.onShareCancel();
	}
}
