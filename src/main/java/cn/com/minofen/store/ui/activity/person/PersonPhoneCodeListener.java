package cn.com.minofen.store.ui.activity.person;

import cn.com.minofen.store.net.callback.company.CompanyStatusCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 获取验证码回调：发送成功或失败都提示服务端消息
 * 
 * @see PersonPhoneActivity
 */
class PersonPhoneCodeListener implements CompanyStatusCallback {
	final PersonPhoneActivity activity;

	PersonPhoneCodeListener(PersonPhoneActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike PersonPhoneActivity.onMessage, this stores nothing and leaves the screen open, so the
	 * user can type the code and save.
	 */
	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		activity.showToast(message);
	}

	@Override
	public void onSuccess(String message) {
		LoadingDialog.dismissProgress();
		activity.showToast(message);
	}

	@Override
	public void onError() {
		LoadingDialog.dismissProgress();
		activity.showNetworkTimeout();
	}
}
