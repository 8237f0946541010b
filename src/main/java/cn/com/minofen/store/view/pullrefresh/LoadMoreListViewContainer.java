package cn.com.minofen.store.view.pullrefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.minofen.store.R;

/**
 * 包着一个ListView的加载更多容器：列表底部的footer显示加载中、没有更多、出错的状态，
 * 列表滚动到底部（或点击footer）时调用LoadMoreHandler加载下一页。
 */
public class LoadMoreListViewContainer extends FrameLayout implements LoadMoreContainer, AbsListView.OnScrollListener, View.OnClickListener {
	private TextView footer;
	private LoadMoreHandler handler;
	private boolean loading;
	private boolean hasMore;
	private boolean atEnd;

	public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 给子ListView加上footer并监听它的滚动 */
	public void initFooter() {
		ListView listView = (ListView) getChildAt(0);
		footer = new TextView(getContext());
		footer.setGravity(Gravity.CENTER);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		footer.setPadding(0, padding, 0, padding);
		footer.setOnClickListener(this);
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
	}

	@Override
	public void setLoadMoreHandler(LoadMoreHandler handler) {
		this.handler = handler;
	}

	@Override
	public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
		loading = false;
		this.hasMore = hasMore;
		footer.setText(hasMore ? R.string.cube_views_load_more_click_to_load_more
				: emptyResult ? R.string.cube_views_load_more_loaded_empty : R.string.cube_views_load_more_loaded_no_more);
	}

	@Override
	public void loadMoreError(int errorCode, String errorMessage) {
		loading = false;
		// 出错后hasMore不变，点击footer或再滚到底部会重试
		if (TextUtils.isEmpty(errorMessage)) {
			footer.setText(R.string.cube_views_load_more_click_to_load_more);
		} else {
			footer.setText(errorMessage);
		}
	}

	private void loadMore() {
		if (loading || !hasMore || handler == null) {
			return;
		}
		loading = true;
		footer.setText(R.string.cube_views_load_more_loading);
		handler.onLoadMore(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && atEnd) {
			loadMore();
		}
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}
}
