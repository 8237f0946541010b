/*
 * Photograph button handler that dismisses the dialog in LoadingDialog.picChooseDialog at click
 * time, then calls the callback's onPhotograph.
 */
package cn.com.minofen.store.view.dialog;

import android.view.View;

class PhotographListener implements View.OnClickListener {

	private final LoadingDialog.PicChooseCallback callback;

	PhotographListener(LoadingDialog.PicChooseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.picChooseDialog.dismiss();
		callback.onPhotograph();
	}
}
