/*
 * Closes the photo-source popup without choosing a source by dismissing the window and clearing
 * the popup layout's animation.
 */
package cn.com.minofen.store.ui.activity.business;

import android.view.View;

class SendNoteCancelListener implements View.OnClickListener {
	final SendNoteActivity activity;

	SendNoteCancelListener(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
