package cn.com.minofen.store.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.minofen.store.R;
import cn.com.minofen.store.account.MemberSignApi;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.info.MemberApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//修改手机号：先向新号码获取验证码，再带验证码保存，成功后把新号码交回 PersonInfoActivity
public class PersonPhoneActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	/** 验证码用途：修改手机号 */
	private static final int codeType = 3;
	private String phone;
	private EditText phoneEdit;
	private EditText codeEdit;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_phone);
		phoneEdit = (EditText) findViewById(R.id.et_new_phone);
		codeEdit = (EditText) findViewById(R.id.et_code);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_code).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The number is read on every click, including back. The code request and the save then
		// use whatever the field holds at that moment, and onMessage stores the value from the
		// last click.
		phone = phoneEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_code:
			if (CommonUtils.isEmpty(phone)) {
				showToast(getStringById(R.string.phone_new_no_null));
			} else {
				LoadingDialog.showProgress(self(), "").show();
				// The code reply goes to its own listener and not to this activity. This
				// activity's onMessage would store the number and close the screen before the code
				// is entered.
				MemberSignApi.getValidCode(self(), app.getLoginToken(), phone, codeType, new PersonPhoneCodeListener(this));
			}
			break;
		case R.id.tv_save:
			String code = codeEdit.getText().toString().trim();
			// The number is checked before the code, and both must be non-blank before anything is
			// sent.
			if (CommonUtils.isEmpty(phone)) {
				showToast(getStringById(R.string.phone_new_no_null));
			} else if (CommonUtils.isEmpty(code)) {
				showToast(getStringById(R.string.code_no_null));
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("mobileNumber", phone);
				params.put("validCode", code);
				LoadingDialog.showProgress(self(), "").show();
				MemberApi.updateMember(self(), app.getLoginToken(), params, this);
			}
			break;
		}
	}

	/**
	 * Only this reply stores the new number in app and in preferences and returns it as "phone"
	 * with RESULT_OK. onSuccess only shows the message.
	 */
	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
		app.setPhone(phone);
		PreferenceUtil.put(self(), "phone", phone);
		Intent data = new Intent();
		data.putExtra("phone", phone);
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
