/*
 * Opens BusinessDetailActivity's image pager on the tapped item, passing its imageUrls and the
 * tapped position as the image to start on.
 */
package cn.com.minofen.store.ui.activity.business;

import android.view.View;
import android.widget.AdapterView;

class BusinessDetailItemClickListener
		implements AdapterView.OnItemClickListener {
	final BusinessDetailActivity activity;

	BusinessDetailItemClickListener(BusinessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.openImagePager(activity.imageUrls, position);
		
	}
}
