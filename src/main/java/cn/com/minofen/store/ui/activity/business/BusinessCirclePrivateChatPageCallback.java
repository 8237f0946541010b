package cn.com.minofen.store.ui.activity.business;

import android.view.View;

import cn.com.minofen.store.model.fragment.BusinessCommentBean;
import cn.com.minofen.store.net.callback.list.CommentListCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.List;

class BusinessCirclePrivateChatPageCallback implements
		CommentListCallback {
	final BusinessCirclePrivateChatDetailActivity activity;

	BusinessCirclePrivateChatPageCallback(BusinessCirclePrivateChatDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCommentsLoaded(List<BusinessCommentBean> comments) {
		LoadingDialog.dismissProgress();
		// The first page replaces the list: it ends pull-to-refresh and clears the old comments
		// before adding the new ones.
		if (activity.pageIndex == 1) {
			activity.refreshLayout.refreshComplete("");
			activity.pageIndex = 1;
			activity.comments.clear();
		}
		
		// An empty first page hides the comment area. An empty later page only closes load-more.
		if (CommonUtils.isEmpty(comments) || comments.size() <= 0) {
			if (activity.pageIndex == 1) {
				// 无留言
				activity.commentLayout.setVisibility(View.GONE);
				activity.refreshLayout.setVisibility(View.GONE);
				activity.loadMoreContainer.loadMoreFinish(true, false);
			} else {
				activity.loadMoreContainer.loadMoreFinish(false, false);
			}
		} else {
			activity.refreshLayout.setVisibility(View.VISIBLE);
			activity.commentLayout.setVisibility(View.VISIBLE);
			// A first page under 10 comments ends paging. Later pages leave load-more open until
			// one comes back empty.
			if (activity.pageIndex == 1 && comments.size() < 10) {
				activity.loadMoreContainer.loadMoreFinish(true, false);
			} else {
				activity.loadMoreContainer.loadMoreFinish(false, true);
			}
			
			activity.comments.addAll(comments);
			activity.commentAdapter.notifyDataSetChanged();
		}
		
		LoadingDialog.dismissProgress();
	}

	@Override
	public void onSuccess(String json) {
		// Handled exactly like onError: stop the refresh on page 1, otherwise show a load-more
		// error.
		LoadingDialog.dismissProgress();
		if (activity.pageIndex == 1) {
			activity.refreshLayout.refreshComplete("");
		} else {
			activity.loadMoreContainer.loadMoreError(0, "");
		}
	}

	@Override
	public void onError() {
		LoadingDialog.dismissProgress();
		if (activity.pageIndex == 1) {
			activity.refreshLayout.refreshComplete("");
		} else {
			activity.loadMoreContainer.loadMoreError(0, "");
		}
	}
}
