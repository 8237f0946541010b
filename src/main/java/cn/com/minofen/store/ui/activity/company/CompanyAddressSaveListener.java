package cn.com.minofen.store.ui.activity.company;

import android.app.Activity;
import android.content.Intent;

import cn.com.minofen.store.model.address.CityModel;
import cn.com.minofen.store.model.address.DistrictModel;
import cn.com.minofen.store.model.address.ProvinceModel;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.PreferenceUtil;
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
		// what CompanyInfoActivity and this screen read the address from
		String areaNames = activity.cityText.getText().toString();
		PreferenceUtil.put(activity, "comAreaAddress", areaNames);
		// Both keys get the same area names, matching what HomeFragment stores from the server.
		PreferenceUtil.put(activity, "comCityAddress", areaNames);
		PreferenceUtil.put(activity, "comDetailAddress", activity.detailAddress);
		// Scans every district for the chosen areaCode with no break; if none matches, the stored
		// province, city and area names keep their old values.
		for (ProvinceModel province : activity.provinces) {
			for (CityModel city : province.getChildren()) {
				for (DistrictModel district : city.getChildren()) {
					if (district.getAreaCode().equals(activity.areaCode)) {
						PreferenceUtil.put(activity, "provinceName", province.getAreaName());
						PreferenceUtil.put(activity, "cityName", city.getAreaName());
						PreferenceUtil.put(activity, "areaName", district.getAreaName());
					}
				}
			}
		}
		Intent data = new Intent();
		data.putExtra("comAreaAddress", areaNames);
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
