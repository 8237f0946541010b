/*
 * Shows a paged list of business posts with pull-to-refresh and load-more. Every request goes
 * through loadPage, which records the page number before calling the API. BusinessDataCallback
 * then reads that number to decide whether to replace or extend businessList. The pull handler,
 * load-more handler and refresh broadcast receiver all call loadPage, and page 1 means a full
 * reload. initViews must run before initList, because initList uses the listView that initViews
 * creates.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseFragment;
import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.api.BizExpApi;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.ui.activity.business.SendNoteActivity;
import cn.com.minofen.store.ui.adapter.BusinessSummaryAdapter;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import cn.com.minofen.store.view.pullrefresh.LoadMoreListViewContainer;
import cn.com.minofen.store.view.pullrefresh.RefreshFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 生意经列表界面，支持下拉刷新和加载更多
 * 
 * 
 */
public class BusinessFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * These fields are package-visible so the helper classes in this package (callback, handlers,
	 * receiver, click listener) can read and update them directly.
	 */
	RefreshFrameLayout refreshLayout;
	// 加载更多
	LoadMoreListViewContainer loadMoreContainer;
	// 生意经列表
	ListView listView;
	// 生意经列表适配器
	BusinessSummaryAdapter adapter;
	// 用于下拉刷新、分页显示的列表数据
	List<BusinessBean> businessList = new ArrayList<BusinessBean>();
	// 当前页码
	int page = 1;
	private final int startPage = 1;
	private final int pageSize = 1;
	/**
	 * Read once from preferences in initViews and sent with every list request.
	 */
	private String loginToken;
	// 广播接收器filter
	private final String refreshAction = "ContactFragment.refresh";
	// 生意经列表回调方法
	private BusinessListCallback callback = new BusinessDataCallback(this);
	/**
	 * Registered for refreshAction in initViews and unregistered in onDestroy; the receiver checks
	 * the same literal itself, so the two strings must change together.
	 */
	private BroadcastReceiver refreshReceiver = new BusinessRefreshReceiver(
			this);

	@Override
	protected void initApplication() {
		initViews();
		initList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_contact;
	}

	// 初始化列表并加载首页数据
	private void initList() {
		// 显示加载动画
		LoadingDialog.showProgress(getActivity(), "").show();
		// 加载首页数据
		loadPage(startPage);

		// 点击跳转至详情页
		listView.setOnItemClickListener(new BusinessItemClickListener(this));
	}

	/**
	 * 从network查询指定页数据
	 * 
	 * @param targetPage
	 *            页数
	 */
	public void loadPage(int targetPage) {
		// The page is stored before the request, so the callback, which runs later, compares
		// against the page that was actually asked for.
		page = targetPage;
		BizExpApi.queryBizExpList(getActivity(), loginToken, page, callback);

	}

	// 初始化各个界面组成项
	private void initViews() {
		loginToken = PreferenceUtil.getPreference(getActivity(),
				"loginToken");
		refreshLayout = (RefreshFrameLayout) findView(R.id.refresh_fl_order);
		loadMoreContainer = (LoadMoreListViewContainer) findView(R.id.load_more_lv_order);
		findView(R.id.iv_btn).setOnClickListener(this);
		/** filter注册广播接收器 **/
		android.content.IntentFilter filter = new android.content.IntentFilter();
		filter.addAction(refreshAction);

		// Registered on the host activity, so onDestroy must unregister it from that same
		// activity.
		getActivity().registerReceiver(refreshReceiver, filter);

		listView = (ListView) findView(R.id.order_lv);
		// The adapter is built over businessList, which the callback clears and refills.
		adapter = new BusinessSummaryAdapter(getActivity(), businessList);
		listView.setAdapter(adapter);

		initRefresh();
	}

	/**
	 * 初始化刷新组件
	 */
	private void initRefresh() {
		// 设置最小刷新时间
		refreshLayout.setLoadingMinTime(1000);
		// 初始化加载更多组件
		loadMoreContainer.initFooter();
		// Puts the footer into its starting state before any data has arrived.
		loadMoreContainer.loadMoreFinish(true, true);
		refreshLayout.setPtrHandler(new BusinessPtrHandler(this));
		loadMoreContainer.setLoadMoreHandler(new BusinessLoadMoreHandler(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_btn:
			// Opens SendNoteActivity; nothing here reloads the list, which only happens through
			// loadPage.
			startActivity(new Intent(getActivity(), SendNoteActivity.class));

			break;
		}
	}

	@Override
	public void onDestroy() {
		/** 结束广播接收器生命周期 **/
		getActivity().unregisterReceiver(refreshReceiver);
		// The unregister above pairs with the registerReceiver call in initViews; without it the
		// receiver would stay attached to the activity.
		super.onDestroy();
	}

}
