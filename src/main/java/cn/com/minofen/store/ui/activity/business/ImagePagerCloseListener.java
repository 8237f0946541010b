/*
 * Closes the image pager through the activity's closeTopActivity when the bound view is clicked.
 */
package cn.com.minofen.store.ui.activity.business;

import android.view.View;

class ImagePagerCloseListener implements View.OnClickListener {
	final ImagePagerActivity activity;

	ImagePagerCloseListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { activity.closeTopActivity(); }
}
