/*
 * Asks BusinessFragment for the page after the current one when the load-more footer triggers;
 * because loadPage stores the new number, page 2 follows page 1, then 3.
 */
package cn.com.minofen.store.ui.activity.fragment;

import cn.com.minofen.store.view.pullrefresh.LoadMoreContainer;
import cn.com.minofen.store.view.pullrefresh.LoadMoreHandler;

class BusinessLoadMoreHandler implements LoadMoreHandler {
	final BusinessFragment fragment;

	BusinessLoadMoreHandler(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {

		fragment.loadPage(fragment.page + 1);
	}
}
