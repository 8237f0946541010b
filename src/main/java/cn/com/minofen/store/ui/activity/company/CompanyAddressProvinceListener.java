package cn.com.minofen.store.ui.activity.company;

import cn.com.minofen.store.model.address.ProvinceModel;
import cn.com.minofen.store.net.callback.address.ProvinceListCallback;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.List;

/**
 * 省市区数据加载回调：加载完成后构建地址选择器
 * 
 * @see CompanyAddressActivity
 */
class CompanyAddressProvinceListener implements ProvinceListCallback {
	final CompanyAddressActivity activity;

	CompanyAddressProvinceListener(CompanyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProvinceListLoaded(List<ProvinceModel> list) {
		LoadingDialog.dismissProgress();
		// Replaced, not appended, so a repeated load does not duplicate provinces in the picker.
		activity.provinces.clear();
		activity.provinces.addAll(list);
		// Picker data is built only after provinces holds the new list.
		activity.buildPickerData();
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
