/*
 * Receives the results of a business-list request made by BusinessFragment and applies them to
 * that fragment's shared state: its page number, businessList, adapter, and the pull-to-refresh
 * and load-more widgets. Every path dismisses the loading dialog. The page value set by loadPage
 * decides whether a response is a refresh (page 1) or an appended page.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.view.View;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.List;

class BusinessDataCallback implements BusinessListCallback {
	final BusinessFragment fragment;

	BusinessDataCallback(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onSuccess(String result) {
		LoadingDialog.dismissProgress();// 关闭动画
		// Page 1 ends the pull-to-refresh header; any later page is reported to the load-more
		// footer through loadMoreError instead.
		if (fragment.page == 1) {// 通知请求完成
			fragment.refreshLayout.refreshComplete("");

		} else {
			fragment.loadMoreContainer.loadMoreError(0, "");
		}
	}

	@Override
	public void onError() {
		LoadingDialog.dismissProgress();// 关闭动画
		// Same routing as onSuccess: the page number chosen by loadPage decides which widget is
		// told that the request ended.
		if (fragment.page == 1) {// 通知请求完成
			fragment.refreshLayout.refreshComplete("");

		} else {
			fragment.loadMoreContainer.loadMoreError(0, "");
		}
	}

	@Override
	public void onBusinessListLoaded(List<BusinessBean> beanList) {
		// A first-page response replaces the list, so the old rows are cleared here before the new
		// ones are added below.
		if (fragment.page == 1) {
			fragment.refreshLayout.refreshComplete("");// 通知请求完成
			fragment.page = 1;
			fragment.businessList.clear();
		}
		// A null or empty result on page 1 hides the whole refresh layout; on a later page it only
		// updates the footer and keeps the earlier rows.
		if (CommonUtils.isEmpty(beanList) || beanList.size() <= 0) {
			if (fragment.page == 1) {
				fragment.refreshLayout.setVisibility(View.GONE);
				fragment.loadMoreContainer.loadMoreFinish(true, false);
			} else {
				fragment.loadMoreContainer.loadMoreFinish(false, false);
			}
			LoadingDialog.dismissProgress();
			return;
		}
		fragment.refreshLayout.setVisibility(View.VISIBLE);
		// For example, page 1 with 7 items passes (true, false), page 1 with 10 items passes
		// (false, true), and page 3 with 2 items also passes (false, true).
		if (fragment.page == 1 && beanList.size() < 10) {
			fragment.loadMoreContainer.loadMoreFinish(true, false);
		} else {
			fragment.loadMoreContainer.loadMoreFinish(false, true);
		}
		// 本次截取成功
		fragment.businessList.addAll(beanList);
		// Redraws the list after the change; the adapter was given this businessList in initViews.
		fragment.adapter.notifyDataSetChanged();

		LoadingDialog.dismissProgress();// 关闭动画
	}
}
