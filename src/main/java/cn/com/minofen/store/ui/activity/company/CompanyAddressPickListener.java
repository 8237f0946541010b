package cn.com.minofen.store.ui.activity.company;

import cn.com.minofen.store.model.address.DistrictModel;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 省市区选择回调：所选地区显示到城市栏，并记下区县的地区编码
 * 
 * @see CompanyAddressActivity
 */
class CompanyAddressPickListener implements OptionsPickerView.OnOptionsSelectListener {
	final CompanyAddressActivity activity;

	CompanyAddressPickListener(CompanyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int province, int city, int district) {
		// The three indexes are used unchanged on provinceNames, cityNames and districtNames, so
		// those lists must line up index for index with provinces.
		DistrictModel model = activity.provinces.get(province).getChildren().get(city).getChildren().get(district);
		activity.areaCode = model.getAreaCode();
		// Names are joined with no separator between province, city and district.
		activity.areaCity = activity.provinceNames.get(province) + activity.cityNames.get(province).get(city)
				+ activity.districtNames.get(province).get(city).get(district);
		activity.cityText.setText(activity.areaCity);
	}
}
