package cn.com.minofen.store.ui.activity.company;

import android.app.Activity;
import android.content.Intent;

import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 企业名称保存回调：成功后把新名称交回 CompanyInfoActivity
 * 
 * @see CompanyNameActivity
 */
class CompanyNameSaveListener implements TextCallback {
	final CompanyNameActivity activity;

	CompanyNameSaveListener(CompanyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(String message) {
		// Server accepted the name: hands back the trimmed text as entered, not a value from the
		// server.
		LoadingDialog.dismissProgress();
		activity.showToast(message);
		Intent data = new Intent();
		data.putExtra("", activity.nameEdit.getText().toString().trim());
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
