package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;

import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.SelectedImages;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 发帖回调：成功后清空已选图片，通知生意经列表刷新并关闭界面
 * 
 * @see SendNoteActivity
 */
class SendNoteSendCallback implements TextCallback {
	final SendNoteActivity activity;

	SendNoteSendCallback(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message) {
		activity.showToast(message);
		LoadingDialog.dismissProgress();
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		activity.showToast(message);
		// List and count are reset together, so the next note starts with an empty grid.
		SelectedImages.items.clear();
		SelectedImages.count = 0;
		Intent intent = new Intent();
		// Action the business note list listens on to reload.
		intent.setAction("ContactFragment.refresh");
		activity.sendBroadcast(intent);
		activity.closeTopActivity();
	}

	@Override
	public void onError() {
		activity.showNetworkTimeout();
		LoadingDialog.dismissProgress();
	}
}
