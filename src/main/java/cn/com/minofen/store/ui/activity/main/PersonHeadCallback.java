/*
 * Handles the reply to a member update from PersonInfoActivity, and every path closes the loading
 * dialog.
 */
package cn.com.minofen.store.ui.activity.main;

import cn.com.minofen.store.R;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.dialog.LoadingDialog;

class PersonHeadCallback implements TextCallback {

	final PersonInfoActivity activity;

	PersonHeadCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message) {
		activity.showToast(message);
		LoadingDialog.dismissProgress();
	}

	@Override
	public void onError() {
		LoadingDialog.dismissProgress();
		activity.showNetworkTimeout();
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		// Redraws from the app's head image, which AvatarUploadCallback sets before the update,
		// with the default head drawable as the fallback.
		ImageLoader.displayImage(activity.self(), activity.app.getHeadImg(), R.drawable.iv_head, activity.headView);
		activity.showToast("头像更新成功");
	}
}
