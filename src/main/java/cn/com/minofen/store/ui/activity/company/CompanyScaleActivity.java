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
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//企业规模：每行的文字即规模值，选中的一行显示勾选
public class CompanyScaleActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	private static final int[] rows = { R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five };
	private static final int[] marks = { R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five };
	private String scale;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_scale);
		scale = getIntent().getStringExtra("scale");
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}
		showChoice();
	}

	private String label(int index) {
		return ((TextView) ((ViewGroup) findViewById(rows[index])).getChildAt(0)).getText().toString();
	}

	private void showChoice() {
		for (int i = 0; i < rows.length; i++) {
			findViewById(marks[i]).setVisibility(label(i).equals(scale) ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			if (CommonUtils.isEmpty((Object) scale)) {
				showToast("请选择企业规模");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("comScale", scale);
				LoadingDialog.showProgress(self(), "").show();
				CompanyApi.updateCompany(self(), app.getLoginToken(), params, this);
			}
			break;
		default:
			for (int i = 0; i < rows.length; i++) {
				if (rows[i] == v.getId()) {
					scale = label(i);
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
		Intent data = new Intent();
		data.putExtra("comScale", scale);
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
