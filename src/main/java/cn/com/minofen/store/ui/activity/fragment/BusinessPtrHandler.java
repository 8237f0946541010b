/*
 * Connects the pull-to-refresh gesture to BusinessFragment: a pull resets the load-more footer and
 * reloads page 1, and a pull is allowed only when the fragment's listView can be pulled down from
 * its top.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BusinessPtrHandler implements PtrHandler {
	final BusinessFragment fragment;

	BusinessPtrHandler(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		fragment.loadMoreContainer.loadMoreFinish(false, true);
		fragment.loadPage(1);
	}

	/** 判断是否可以刷新 **/
	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {

		return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.listView, header);
	}
}
