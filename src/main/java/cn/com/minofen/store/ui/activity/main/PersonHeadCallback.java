package cn.com.minofen.store.ui.activity.main;

import cn.com.minofen.store.R;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.ImageUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

class PersonHeadCallback implements TextCallback {

	final PersonInfoActivity activity;

	PersonHeadCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message) {
		activity.showToast(message);
		LoadingDialog.dismiss();
	}

	@Override
	public void onError() {
		LoadingDialog.dismiss();
		activity.showNetworkTimeout();
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismiss();
		ImageUtil.load(activity.self(), activity.app.getFaceUrl(), R.drawable.iv_head, activity.headView);
		activity.showToast("头像更新成功");
	}
}
