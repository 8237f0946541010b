/*
 * Cancel button handler that only dismisses LoadingDialog.tipsDialog; no callback runs.
 */
package cn.com.minofen.store.view.dialog;

import android.view.View;

class TipsCancelListener implements View.OnClickListener {

	TipsCancelListener() {
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.tipsDialog.dismiss();
	}
}
