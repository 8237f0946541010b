package cn.com.minofen.store.ui.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.info.CompanyApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//设置企业支付密码
public class CompanySetPayPwdActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	private EditText pwdEdit;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_set_pay_pwd);
		pwdEdit = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			// Trimmed, so a password of only spaces counts as empty and edge spaces are never
			// sent.
			String payPasswd = pwdEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(payPasswd)) {
				showToast("请输入支付密码");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("payPasswd", payPasswd);
				// Closed by whichever callback below answers.
				LoadingDialog.showProgress(self(), "").show();
				CompanyApi.setPayPasswd(self(), app.getLoginToken(), params, this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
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
