package cn.com.minofen.store.ui.activity.business;

import cn.com.minofen.store.view.pullrefresh.LoadMoreContainer;
import cn.com.minofen.store.view.pullrefresh.LoadMoreHandler;

class HallLoadMoreHandler implements LoadMoreHandler {
	final BusinessCircleHallDetailActivity activity;

	HallLoadMoreHandler(BusinessCircleHallDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {
		// Asks for the page after pageIndex. HallPageCallback reads pageIndex to tell the first
		// page from later ones.
		activity.loadPage(activity.pageIndex + 1);
	}
}
