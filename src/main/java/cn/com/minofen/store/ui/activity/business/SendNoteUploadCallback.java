package cn.com.minofen.store.ui.activity.business;

import cn.com.minofen.store.model.image.ImageListBean;
import cn.com.minofen.store.net.callback.image.ImageListCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.List;

/**
 * 图片批量上传回调：上传成功后带着图片地址发帖
 * 
 * @see SendNoteActivity
 */
class SendNoteUploadCallback implements ImageListCallback {
	final SendNoteActivity activity;

	SendNoteUploadCallback(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message) {
		activity.showToast(message);
		LoadingDialog.dismissProgress();
	}

	@Override
	public void onError() {
		activity.showNetworkTimeout();
		LoadingDialog.dismissProgress();
	}

	@Override
	public void onImageListLoaded(String message, List<ImageListBean> listData) {
		// Cleared first so a repeated upload does not append earlier URLs.
		activity.imageUrls.clear();
		for (ImageListBean bean : listData) {
			activity.imageUrls.add(bean.getImgUrl());
		}
		// The note is sent only after the upload returns, with URLs in listData order; the
		// progress dialog is left open here for the send.
		activity.sendNote(activity.content, activity.imageUrls, activity.title);
	}
}
