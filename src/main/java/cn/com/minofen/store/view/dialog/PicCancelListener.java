/*
 * Cancel button handler that only dismisses LoadingDialog.picChooseDialog, with no callback.
 */
package cn.com.minofen.store.view.dialog;

import android.view.View;

class PicCancelListener implements View.OnClickListener {
	PicCancelListener() {
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.picChooseDialog.dismiss();
	}
}
