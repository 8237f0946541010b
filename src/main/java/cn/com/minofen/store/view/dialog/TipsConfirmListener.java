/*
 * Confirm button handler that dismisses LoadingDialog.tipsDialog first, then calls onConfirm on
 * the stored LogoutAction.
 */
package cn.com.minofen.store.view.dialog;

import android.view.View;

class TipsConfirmListener implements View.OnClickListener {

	private final LoadingDialog.LogoutAction callback;

	TipsConfirmListener(LoadingDialog.LogoutAction callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.tipsDialog.dismiss();
		callback.onConfirm();

	}
}
