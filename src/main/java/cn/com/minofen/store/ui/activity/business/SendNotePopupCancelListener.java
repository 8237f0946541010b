package cn.com.minofen.store.ui.activity.business;

import android.view.View;

/**
 * Popup cancel button: closes the popup and clears the animation it slid in with.
 */
class SendNotePopupCancelListener implements View.OnClickListener {
	final SendNoteActivity activity;

	SendNotePopupCancelListener(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
