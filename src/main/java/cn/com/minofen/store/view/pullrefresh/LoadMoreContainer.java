package cn.com.minofen.store.view.pullrefresh;

/**
 * 加载更多的容器：加载完一页或出错后由调用者告知结果。
 */
public interface LoadMoreContainer {

	void setLoadMoreHandler(LoadMoreHandler handler);

	/**
	 * @param emptyResult
	 *            列表为空
	 * @param hasMore
	 *            还有下一页
	 */
	void loadMoreFinish(boolean emptyResult, boolean hasMore);

	void loadMoreError(int errorCode, String errorMessage);
}
