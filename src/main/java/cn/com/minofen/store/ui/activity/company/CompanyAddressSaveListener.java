package cn.com.minofen.store.ui.activity.company;

import android.app.Activity;
import android.content.Intent;

import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 企业地址保存回调：成功后把所在地区和详细地址交回 CompanyInfoActivity
 * 
 * @see CompanyAddressActivity
 */
class CompanyAddressSaveListener implements TextCallback {
	final CompanyAddressActivity activity;

	CompanyAddressSaveListener(CompanyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		activity.showToast(message);
		Intent data = new Intent();
		data.putExtra("comAreaAddress", activity.cityText.getText().toString());
		data.putExtra("comDetailAddress", activity.detailAddress);
		activity.setResult(Activity.RESULT_OK, data);
		activity.closeTopActivity();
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
