/*
 * Starts the camera through the activity's openCamera, then dismisses the photo-source popup and
 * clears its layout's animation.
 */
package cn.com.minofen.store.ui.activity.business;

import android.view.View;

class SendNoteCameraListener implements View.OnClickListener {
	final SendNoteActivity activity;

	SendNoteCameraListener(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCamera();
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
