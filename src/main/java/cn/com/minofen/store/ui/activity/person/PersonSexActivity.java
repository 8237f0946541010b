package cn.com.minofen.store.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.info.MemberApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//修改性别：1 男、0 女、2 保密，选中的一行显示勾选，保存后交回 PersonInfoActivity
public class PersonSexActivity extends BaseActivity implements View.OnClickListener, TextCallback {
	/**
	 * The three arrays are parallel: index i pairs a row, its check mark and the value sent. Keep
	 * them the same length and order.
	 */
	private static final int[] rows = { R.id.ll_sex_man, R.id.ll_sex_women, R.id.ll_sex_secret };
	private static final int[] marks = { R.id.iv_man, R.id.iv_women, R.id.iv_secret };
	private static final String[] values = { "1", "0", "2" };
	private String sex;

	@Override
	protected BaseActivity self() { return this; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_sex);
		// The value is read under the same key that onMessage returns the choice under. With no
		// extra, sex stays null and no mark shows.
		sex = getIntent().getStringExtra("");
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}
		showChoice();
	}

	private void showChoice() {
		for (int i = 0; i < rows.length; i++) {
			// Calling equals on values[i] keeps a null sex from throwing. Only the mark whose
			// value equals sex is visible.
			findViewById(marks[i]).setVisibility(values[i].equals(sex) ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			// Saving is refused until a row is picked or a value came in with the intent.
			if (CommonUtils.isEmpty(sex)) {
				showToast("请选择性别");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("sex", sex);
				LoadingDialog.showProgress(self(), "").show();
				MemberApi.updateMember(self(), app.getLoginToken(), params, this);
			}
			break;
		// Any other click is one of the three rows, and that row's value becomes the choice. An id
		// matching no row leaves sex unchanged.
		default:
			for (int i = 0; i < rows.length; i++) {
				if (rows[i] == v.getId()) {
					sex = values[i];
				}
			}
			showChoice();
			break;
		}
	}

	/**
	 * Only this reply stores the choice and returns it with RESULT_OK. onSuccess only shows the
	 * message.
	 */
	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		showToast(message);
		app.setSex(sex);
		PreferenceUtil.put(self(), "sex", sex);
		Intent data = new Intent();
		data.putExtra("", sex);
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
