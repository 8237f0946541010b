package cn.com.minofen.store.ui.activity.company;

import cn.com.minofen.store.model.register.CompanyQualifiBean;
import cn.com.minofen.store.net.callback.company.CompanyQualifiCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 企业资质加载回调
 * 
 * @see CompanyInfoVerifyActivity
 */
class CompanyInfoVerifyLoadListener implements CompanyQualifiCallback {
	final CompanyInfoVerifyActivity activity;

	CompanyInfoVerifyLoadListener(CompanyInfoVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQualificationLoaded(CompanyQualifiBean data) {
		LoadingDialog.dismissProgress();
		activity.showCompanyInfo(data);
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
