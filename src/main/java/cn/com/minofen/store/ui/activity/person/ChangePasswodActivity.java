package cn.com.minofen.store.ui.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.info.MemberApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//修改登录密码：新密码以登录用的 loginPwd 保存，下次登录生效
public class ChangePasswodActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	private String password;
	private EditText passwordEdit;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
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
			// The text is trimmed, so input made only of spaces counts as empty. The trimmed value
			// stays in the field because onMessage stores it.
			password = passwordEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(password)) {
				showToast(getStringById(R.string.psd_no_null));
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("loginPwd", password);
				// The dialog opens before the request, and each of the three callbacks closes it.
				LoadingDialog.showProgress(self(), "").show();
				MemberApi.updateMember(self(), app.getLoginToken(), params, this);
			}
			break;
		}
	}

	/**
	 * Only this reply stores the new password, in app and in preferences under "passWord", and
	 * closes the screen. onSuccess only shows the message and leaves the screen open.
	 */
	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
		app.setPassWord(password);
		PreferenceUtil.put(self(), "passWord", password);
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
