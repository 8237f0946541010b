/*
 * Receives the avatar upload result for PersonInfoActivity. Messages and errors show a toast or a
 * timeout notice and close the loading dialog, while a loaded image triggers a member update.
 */
package cn.com.minofen.store.ui.activity.main;

import cn.com.minofen.store.model.image.HeadImageBean;
import cn.com.minofen.store.info.MemberApi;
import cn.com.minofen.store.net.callback.image.HeadImageCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class AvatarUploadCallback implements HeadImageCallback {

	final PersonInfoActivity activity;

	AvatarUploadCallback(PersonInfoActivity activity) {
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
	public void onHeadImageLoaded(String message, HeadImageBean bean) {
		// The URL is stored before the update because PersonHeadCallback redraws the avatar from
		// the app's head image. The loading dialog is not closed on this path.
		activity.app.setHeadImg(bean.getImgUrl());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("faceUrl", bean.getImgUrl());
		MemberApi.updateMember(activity.self(), activity.app.getLoginToken(), params, activity.callback);
	}
}
