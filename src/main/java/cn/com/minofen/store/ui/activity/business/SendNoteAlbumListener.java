/*
 * Opens AlbumActivity from the photo-source popup with the slide-in transition, then dismisses the
 * popup and clears its layout's animation.
 */
package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;
import android.view.View;

import cn.com.minofen.store.R;

class SendNoteAlbumListener implements View.OnClickListener {
	final SendNoteActivity activity;

	SendNoteAlbumListener(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AlbumActivity.class);
		activity.startActivity(intent);
		// overridePendingTransition is called right after startActivity so that these animations
		// apply to this launch.
		activity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
		
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
