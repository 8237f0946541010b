/*
 * Handles the result of uploading a company logo image for CompanyInfoActivity. When the upload
 * returns an image, its URL is kept on the activity, saved to preferences and sent in a company
 * update whose reply goes to activity.callback. Messages and errors show a toast or a timeout
 * notice and close the loading dialog.
 */
package cn.com.minofen.store.ui.activity.main;

import cn.com.minofen.store.model.image.HeadImageBean;
import cn.com.minofen.store.info.CompanyApi;
import cn.com.minofen.store.net.callback.image.HeadImageCallback;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业LOGO路径上传回调
 * 
 * @see CompanyInfoActivity
 */
class CompanyLogoUploadCallback implements HeadImageCallback {

	final CompanyInfoActivity activity;

	CompanyLogoUploadCallback(CompanyInfoActivity activity) {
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
		// This is set first because CompanyLogoCallback later redraws the logo from this field.
		activity.logoUrl = bean.getImgUrl();
		PreferenceUtil.put(activity.self(), "comLogoUrl", activity.logoUrl);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("comLogoUrl", activity.logoUrl);
		CompanyApi.updateCompany(activity.self(), activity.app.getLoginToken(), params, activity.callback);
	}

}
