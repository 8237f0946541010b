/*
 * Handles the footer's load-more event by asking BusinessDetailActivity to load pageIndex + 1, for
 * example page 2 after page 1.
 */
package cn.com.minofen.store.ui.activity.business;

import cn.com.minofen.store.view.pullrefresh.LoadMoreContainer;
import cn.com.minofen.store.view.pullrefresh.LoadMoreHandler;

class BusinessDetailLoadMoreListener implements LoadMoreHandler {
	final BusinessDetailActivity activity;

	BusinessDetailLoadMoreListener(BusinessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {
		activity.loadPage(activity.pageIndex + 1);
	}
}
