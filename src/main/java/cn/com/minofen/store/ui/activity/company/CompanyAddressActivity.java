/*
 * Edits the company address. The screen opens with the city and detail address from the intent,
 * then requests the area tree through AreaInfoApi. buildPickerData turns the loaded provinces into
 * a three-level province, city and district picker, which the city field opens. Saving sends
 * areaCode and the trimmed detail address to CompanyApi.updateCompany, and
 * CompanyAddressSaveListener handles the reply.
 */
package cn.com.minofen.store.ui.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.address.CityModel;
import cn.com.minofen.store.model.address.DistrictModel;
import cn.com.minofen.store.model.address.ProvinceModel;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.callback.address.ProvinceListCallback;
import cn.com.minofen.store.info.AreaInfoApi;
import cn.com.minofen.store.info.CompanyApi;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyAddressActivity extends BaseActivity implements
		View.OnClickListener {
	TextView cityText;
	private EditText detailAddressEdit;
	String areaCity, detailAddress;
	String areaCode;
	/**
	 * These are parallel picker columns: provinceNames.get(i) is a province, cityNames.get(i)
	 * holds its city names, and districtNames.get(i).get(j) holds the districts of its j-th city.
	 */
	ArrayList<String> provinceNames = new ArrayList<String>();
	ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<ArrayList<ArrayList<String>>>();
	private com.bigkoo.pickerview.OptionsPickerView<String> pickerView;
	List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	/**
	 * cities and districts are reused as scratch references to the current province's and city's
	 * children while buildPickerData runs.
	 */
	private List<CityModel> cities = new ArrayList<CityModel>();
	private List<DistrictModel> districts = new ArrayList<DistrictModel>();

	// /////////////// Callback ////////////////

	private ProvinceListCallback provinceCallback = new CompanyAddressProvinceListener(
			this);
	
	/**
	 * Handles the reply to the updateCompany request started by the save button.
	 */
	private TextCallback saveCallback = new CompanyAddressSaveListener(
			this);
	

	@Override
	protected BaseActivity self() { return this; }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_address);
		initWindow();
	}

	private void initWindow() {
		areaCity = getIntent().getStringExtra("areacity");
		detailAddress = getIntent().getStringExtra("detailAddress");

		cityText = (TextView) findViewById(R.id.et_city);
		detailAddressEdit = (EditText) findViewById(R.id.et_detial_address);

		cityText.setOnClickListener(this);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);

		// Intent values are shown only when they are not empty, so the layout's own text stays
		// otherwise.
		if (!CommonUtils.isEmpty(areaCity)) {
			cityText.setText(areaCity);
		}
		if (!CommonUtils.isEmpty(detailAddress)) {
			detailAddressEdit.setText(detailAddress);
		}

		// Load provinces
		loadProvinces();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			// The address is trimmed before the empty check, so input of only spaces is rejected
			// with a toast and no request is sent.
			detailAddress = detailAddressEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(detailAddress)) {
				showToast("\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				// areaCode is not assigned in this class; it is sent as whatever the
				// package-visible field holds, or null if nothing set it.
				params.put("comAreaAddress", areaCode);
				params.put("comDetailAddress", detailAddress);

				LoadingDialog.showProgress(self(), "").show();
				CompanyApi.updateCompany(self(), app.getLoginToken(), params, saveCallback);
			}
			break;
		case R.id.et_city:
			// pickerView stays null until buildPickerData runs, so taps on the city field before
			// then do nothing.
			if (pickerView != null) {
				pickerView.show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Load the provinces info
	 */
	private void loadProvinces() {
		LoadingDialog.showProgress(self(), "").show();
		// The area tree is requested with the login token, and the reply goes to provinceCallback.
		AreaInfoApi.getAreaInfo(self(), app.getLoginToken(), provinceCallback);
	}

	/**
	 * Build the pick view
	 */
	final void buildPickerData() {
		// Each province adds one entry to all three outer lists in the same order, which keeps
		// their indexes aligned. For example, a province with 2 cities of 3 and 1 districts adds
		// its name, a 2-item city list and [[3 names], [1 name]].
		for (int i = 0; i < provinces.size(); i++) {// 遍历省份
			String provinceName = provinces.get(i).getAreaName();
			ArrayList<String> provinceCities = new ArrayList<String>();
			ArrayList<ArrayList<String>> provinceDistricts = new ArrayList<ArrayList<String>>();
			cities = provinces.get(i).getChildren();
			for (int j = 0; j < cities.size(); j++) {
				String cityName = cities.get(j).getAreaName();
				provinceCities.add(cityName);

				ArrayList<String> cityDistricts = new ArrayList<String>();
				districts = cities.get(j).getChildren();
				for (int k = 0; k < districts.size(); k++) {
					String districtName = districts.get(k).getAreaName();
					cityDistricts.add(districtName);
				}
				provinceDistricts.add(cityDistricts);
			}
			provinceNames.add(provinceName);
			cityNames.add(provinceCities);
			districtNames.add(provinceDistricts);
		}

		pickerView = new com.bigkoo.pickerview.OptionsPickerView<String>(self());
		pickerView.setTitle("");
		// The three aligned lists are passed with the library's linkage flag set to true.
		pickerView.setPicker(provinceNames, cityNames, districtNames, true);
		pickerView.setCyclic(false, false, false);
		// The wheels start at the first province, city and district, and setCyclic(false, false,
		// false) keeps them from wrapping around.
		pickerView.setSelectOptions(0, 0, 0);
		// The chosen indexes go to CompanyAddressPickListener.
		pickerView.setOnoptionsSelectListener(new CompanyAddressPickListener(this));
	}
}
