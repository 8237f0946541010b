/*
 * Shows one paged list that switches between two sources, the public hall and private messages,
 * chosen by the isHall flag. loadHall and loadPrivate each record the page, show the loading
 * dialog and send the request with the shared FindDataCallback, which fills businessList. The tab
 * bar, pull handler, load-more handler and two broadcast receivers all call these loaders. isHall
 * also tells FindItemClickListener which detail screen to open. Both tabs share page and
 * businessList, so a tab switch reloads from page 1.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseFragment;
import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.api.PublicHallApi;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.ui.adapter.BusinessAdapter;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import cn.com.minofen.store.view.pullrefresh.LoadMoreListViewContainer;
import cn.com.minofen.store.view.pullrefresh.RefreshFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * The package-visible fields are read and written by the helper classes in this package, so
	 * their names and types are part of how those classes work.
	 */
	RefreshFrameLayout refreshLayout;
	// 加载更多
	LoadMoreListViewContainer loadMoreContainer;
	// 帖子列表
	ListView listView;
	// 生意经列表适配器
	BusinessAdapter adapter;
	// 用于下拉刷新、分页显示的列表数据
	List<BusinessBean> businessList = new ArrayList<BusinessBean>();
	// 当前页码
	int page = 1;
	private final int startPage = 1;
	private final int pageSize = 1;
	/**
	 * Read once in initViews and sent with every hall and private request.
	 */
	private String loginToken;
	// 业务圈-通信与业务圈-私聊 事件处理
	private TextView tvCommunication, tvPrivateChat;
	private View vCommunication, vPrivateChat;
	/**
	 * true selects the hall API, loaders and detail screen, and false selects private messages;
	 * the screen starts on the hall.
	 */
	boolean isHall = true;
	// 广播接收器filter
	private final String hallRefreshAction = "FindFragmentHall.refresh";
	private final String privateRefreshAction = "FindFragmentPrivate.refresh";
	// 生意经列表回调方法
	private BusinessListCallback callback = new FindDataCallback(this);
	/**
	 * A hall broadcast calls loadHall(1) whichever tab is selected, and the private receiver does
	 * the same with loadPrivate(1).
	 */
	private BroadcastReceiver hallReceiver = new HallRefreshReceiver(this);
	private BroadcastReceiver privateReceiver = new PrivateRefreshReceiver(this);

	@Override
	protected void initApplication() {
		/** 初始化界面显示样式 **/
		initViews();
		// initViews must come first, because initList uses listView and the callback needs the
		// refresh widgets.
		initList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_find;
	}

	// 初始化各个界面组成项，如tab标题等
	private void initViews() {
		loginToken = PreferenceUtil.getPreference(getActivity(),
				"loginToken");
		// 大厅与私聊选项条
		tvCommunication = (TextView) findView(R.id.tv_communication);
		tvPrivateChat = (TextView) findView(R.id.tv_private_chat);
		vCommunication = findView(R.id.v_communication);
		vPrivateChat = findView(R.id.v_private_chat);
		findView(R.id.ll_communication).setOnClickListener(this);
		findView(R.id.ll_private_chat).setOnClickListener(this);

		/** filter注册广播接收器 **/
		android.content.IntentFilter hallFilter = new android.content.IntentFilter();
		hallFilter.addAction(hallRefreshAction);

		getActivity().registerReceiver(hallReceiver, hallFilter);

		android.content.IntentFilter privateFilter = new android.content.IntentFilter();
		privateFilter.addAction(privateRefreshAction);

		getActivity().registerReceiver(privateReceiver, privateFilter);

		refreshLayout = (RefreshFrameLayout) findView(R.id.refresh_fl_order);
		loadMoreContainer = (LoadMoreListViewContainer) findView(R.id.load_more_lv_order);
		listView = (ListView) findView(R.id.order_lv);
		// The adapter receives isHall as it is at creation, which is true on first load.
		adapter = new BusinessAdapter(getActivity(), businessList, isHall);
		listView.setAdapter(adapter);

		initRefresh();
	}

	// 初始化列表并加载首页数据
	private void initList() {
		// 加载首页数据
		if (isHall) {
			loadHall(startPage);
		} else {
			loadPrivate(startPage);
		}
		listView.setOnItemClickListener(new FindItemClickListener(this));
	}

	/**
	 * 从network查询大厅指定页数据
	 * 
	 * @param targetPage
	 *            页数
	 */
	public void loadHall(int targetPage) {
		// Shows a new progress dialog on every call, including load-more, pulls and broadcasts;
		// the callback dismisses it on each outcome.
		page = targetPage;
		// 显示加载动画
		LoadingDialog.showProgress(getActivity(), "").show();
		PublicHallApi.queryPublicHallList(getActivity(), loginToken, page,
				callback);

	}

	/**
	 * 从network查询私聊指定页数据
	 * 
	 * @param targetPage
	 *            页数
	 */
	public void loadPrivate(int targetPage) {
		page = targetPage;
		// 显示加载动画
		LoadingDialog.showProgress(getActivity(), "").show();
		// Uses the same page and token as loadHall but the private-message query; the shared
		// callback cannot tell which source answered.
		PublicHallApi.queryPrivateMsgList(getActivity(), loginToken, page,
				callback);

	}

	/**
	 * 初始化刷新组件
	 */
	private void initRefresh() {
		// 设置最小刷新时间
		refreshLayout.setLoadingMinTime(1000);
		// 初始化加载更多组件
		loadMoreContainer.initFooter();
		// Puts the footer into its starting state before the first response.
		loadMoreContainer.loadMoreFinish(true, true);
		refreshLayout.setPtrHandler(new FindPtrHandler(this));
		loadMoreContainer.setLoadMoreHandler(new FindLoadMoreHandler(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_communication:
			tvCommunication
					.setTextColor(getResources().getColor(R.color.blue));
			tvPrivateChat.setTextColor(getResources().getColor(R.color.black));
			vCommunication.setVisibility(View.VISIBLE);
			vPrivateChat.setVisibility(View.INVISIBLE);
			// Setting isHall here makes later load-more, pull and item clicks follow the hall tab.
			isHall = true;
			// Resetting the page makes the callback treat the reply as a fresh first page and
			// clear the other tab's rows.
			page = 1;
			loadHall(page);
			break;
		case R.id.ll_private_chat:
			tvCommunication.setTextColor(getResources().getColor(R.color.black));
			tvPrivateChat.setTextColor(getResources().getColor(R.color.blue));
			vCommunication.setVisibility(View.INVISIBLE);
			vPrivateChat.setVisibility(View.VISIBLE);
			isHall = false;
			page = 1;
			loadPrivate(page);
			break;

		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		/** 结束广播接收器生命周期 **/
		getActivity().unregisterReceiver(hallReceiver);
		// Both receivers registered in initViews are unregistered here.
		getActivity().unregisterReceiver(privateReceiver);
		super.onDestroy();
	}

}
