/*
 * Handles the server reply to a company logo update from CompanyInfoActivity. Every path closes
 * the loading dialog, and onMessage, the success path, also refreshes the logo.
 */
package cn.com.minofen.store.ui.activity.main;

import android.content.Intent;

import cn.com.minofen.store.R;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 企业LOGO更新回调
 * 
 * @see CompanyInfoActivity
 */
class CompanyLogoCallback implements TextCallback {

	final CompanyInfoActivity activity;

	CompanyLogoCallback(CompanyInfoActivity activity) {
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
		// Redraws from activity.logoUrl, which CompanyLogoUploadCallback sets before the update
		// request, with the company drawable as the fallback.
		ImageLoader.displayImage(activity.self(), activity.logoUrl, R.drawable.iv_home_company, activity.logoView);
		activity.showToast("企业LOGO更新成功");
		// 发送广播刷新企业LOGO
		Intent intent = new Intent();
		// Any receiver registered for this exact action string is notified, so the string must
		// match theirs character for character.
		intent.setAction("homeCompanyLogoImg.refresh");
		activity.self().sendBroadcast(intent);
	}
}
