package cn.com.minofen.store.ui.activity.person;

import android.content.Intent;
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

//修改昵称：保存成功后把新昵称交回 PersonInfoActivity
public class PersonNickNameActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	private String nickName;
	private EditText nameEdit;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_nickname);
		nameEdit = (EditText) findViewById(R.id.et_nickname);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		// A missing "nickName" extra shows an empty field.
		nameEdit.setText(CommonUtils.safeString(getIntent().getStringExtra("nickName")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			// The text is trimmed, so a name of only spaces is refused. The trimmed value is kept
			// for onMessage to store and return.
			nickName = nameEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(nickName)) {
				showToast(getStringById(R.string.name_no_null));
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("nickName", nickName);
				LoadingDialog.showProgress(self(), "").show();
				MemberApi.updateMember(self(), app.getLoginToken(), params, this);
			}
			break;
		}
	}

	/**
	 * Only this reply stores the nickname in app and in preferences and returns it to the caller
	 * with RESULT_OK. onSuccess only shows the message and keeps the screen open.
	 */
	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
		app.setNickName(nickName);
		PreferenceUtil.put(self(), "nickName", nickName);
		// The caller reads the new name from the "nickName" extra.
		Intent data = new Intent();
		data.putExtra("nickName", nickName);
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
