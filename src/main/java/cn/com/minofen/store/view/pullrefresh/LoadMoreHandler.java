package cn.com.minofen.store.view.pullrefresh;

/**
 * 列表滚动到底部、需要加载下一页时被调用。
 */
public interface LoadMoreHandler {

	void onLoadMore(LoadMoreContainer loadMoreContainer);
}
