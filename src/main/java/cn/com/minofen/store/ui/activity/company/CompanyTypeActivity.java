package cn.com.minofen.store.ui.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.info.CompanyApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//企业类型（及企业规模，见 CompanyScaleActivity）：每行的文字即所选的值，选中的一行显示勾选
public class CompanyTypeActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	/**
	 * Parallel arrays: rows[i] is tapped, marks[i] is its check mark. rowCount must not exceed
	 * their length of six.
	 */
	private static final int[] rows = { R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six };
	private static final int[] marks = { R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six };
	/** 布局、行数、传入的键、保存的参数名、交回 CompanyInfoActivity 的键（类型用 ""）、未选时的提示 */
	int layout = R.layout.activity_company_type;
	int rowCount = 6;
	String extraKey = "type";
	String paramKey = "comType";
	String resultKey = "";
	String emptyTip = "请选择企业类型";
	private String type;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		// The preset must equal a row label exactly to count as chosen.
		String preset = getIntent().getStringExtra(extraKey);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		for (int i = 0; i < rowCount; i++) {
			findViewById(rows[i]).setOnClickListener(this);
			// a preset that matches no row is no choice
			if (label(i).equals(preset)) {
				type = preset;
			}
		}
		showChoice();
	}

	/**
	 * A row's value is the text of its first child TextView, so the label shown is what gets
	 * saved.
	 */
	private String label(int index) {
		return ((TextView) ((ViewGroup) findViewById(rows[index])).getChildAt(0)).getText().toString();
	}

	private void showChoice() {
		for (int i = 0; i < rowCount; i++) {
			// INVISIBLE keeps the mark's space, so rows do not shift when the choice changes.
			findViewById(marks[i]).setVisibility(label(i).equals(type) ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			// Still empty until a preset matched or a row was tapped.
			if (CommonUtils.isEmpty(type)) {
				showToast(emptyTip);
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put(paramKey, type);
				LoadingDialog.showProgress(self(), "").show();
				CompanyApi.updateCompany(self(), app.getLoginToken(), params, this);
			}
			break;
		default:
			// Any other id is matched against the rows; an id matching none leaves the choice as
			// it was.
			for (int i = 0; i < rowCount; i++) {
				if (rows[i] == v.getId()) {
					type = label(i);
				}
			}
			showChoice();
			break;
		}
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
		// CompanyInfoActivity reads the saved value back under the key it is handed back under; the type's key is hidden
		if (!resultKey.isEmpty()) {
			PreferenceUtil.put(self(), resultKey, type);
		}
		Intent data = new Intent();
		data.putExtra(resultKey, type);
		setResult(RESULT_OK, data);
		closeTopActivity();
	}

	@Override
	public void onSuccess(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
	}

	@Override
	public void onError() {
		LoadingDialog.dismissProgress();
		showNetworkTimeout();
	}
}
