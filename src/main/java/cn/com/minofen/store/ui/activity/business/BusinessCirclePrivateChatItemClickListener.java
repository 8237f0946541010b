/*
 * Opens the activity's image pager when a list item is tapped, passing the activity's imageUrls
 * list and the tapped position so the pager starts on that image.
 */
package cn.com.minofen.store.ui.activity.business;

import android.view.View;
import android.widget.AdapterView;

class BusinessCirclePrivateChatItemClickListener
		implements AdapterView.OnItemClickListener {
	final BusinessCirclePrivateChatDetailActivity activity;

	BusinessCirclePrivateChatItemClickListener(BusinessCirclePrivateChatDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.openImagePager(activity.imageUrls, position);
		
	}
}
