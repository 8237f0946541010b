package cn.com.minofen.store.ui.activity.business;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HallRefreshHandler implements
		PtrHandler {
	final BusinessCircleHallDetailActivity activity;

	HallRefreshHandler(BusinessCircleHallDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Reopen load-more before reloading page 1, so paging works again after an earlier end.
		activity.loadMoreContainer.loadMoreFinish(false, true);
		activity.loadPage(1);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// A pull is allowed only when the comment list is scrolled to its top.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.commentListView, header);
	}
}
