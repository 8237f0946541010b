package cn.com.minofen.store.ui.activity.company;

import cn.com.minofen.store.R;

//企业规模：与企业类型同样的选择界面，五行，值存为 comScale
public class CompanyScaleActivity extends CompanyTypeActivity {

	/**
	 * Only the first five row and mark ids of the parent arrays are wired.
	 */
	public CompanyScaleActivity() {
		layout = R.layout.activity_company_scale;
		rowCount = 5;
		extraKey = "scale";
		paramKey = "comScale";
		resultKey = "comScale";
		emptyTip = "请选择企业规模";
	}
}
