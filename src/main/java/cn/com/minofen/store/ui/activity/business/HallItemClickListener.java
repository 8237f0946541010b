package cn.com.minofen.store.ui.activity.business;

import android.view.View;
import android.widget.AdapterView;

class HallItemClickListener
		implements AdapterView.OnItemClickListener {
	final BusinessCircleHallDetailActivity activity;

	HallItemClickListener(BusinessCircleHallDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position is used as the index into imageUrls, so the grid's order must match
		// the list's order.
		activity.openImagePager(activity.imageUrls, position);
		
	}
}
