/*
 * Loads the next page for whichever tab isHall selects; the tabs share one page counter, so a hall
 * tab at page 2 asks the hall API for page 3.
 */
package cn.com.minofen.store.ui.activity.fragment;

import cn.com.minofen.store.view.pullrefresh.LoadMoreContainer;
import cn.com.minofen.store.view.pullrefresh.LoadMoreHandler;

class FindLoadMoreHandler implements LoadMoreHandler {
	final FindFragment fragment;

	FindLoadMoreHandler(FindFragment findFragment) {
		this.fragment = findFragment;
	}

	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {

		if (fragment.isHall) {
			fragment.loadHall(fragment.page + 1);
		} else {
			fragment.loadPrivate(fragment.page + 1);
		}
	}
}
