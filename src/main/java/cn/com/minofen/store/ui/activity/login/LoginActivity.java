package cn.com.minofen.store.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.account.CompanyChooseApi;
import cn.com.minofen.store.account.MemberSignApi;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.login.LoginBean;
import cn.com.minofen.store.model.main.CompanyBeanItem;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.callback.company.CompanyListCallback;
import cn.com.minofen.store.net.callback.company.LoginResultCallback;
import cn.com.minofen.store.ui.activity.main.MainActivity;
import cn.com.minofen.store.ui.adapter.CompanyListAdapter;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.List;

/**
 * 登录：手机号+密码登录，保存会话、设置推送别名，再选择所属公司（只有一家时直接选中），
 * 然后进入主界面；带 isBack 启动时改为打开 className 指定的界面。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		LoginResultCallback, CompanyListCallback, TextCallback {
	private EditText numberEdit;
	private EditText passwordEdit;
	private ListView companyListView;
	private List<CompanyBeanItem> companies;
	/**
	 * Kept from the click so onLoginSuccess can store it after the asynchronous sign-in.
	 */
	private String password;

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		numberEdit = (EditText) findViewById(R.id.login_user);
		passwordEdit = (EditText) findViewById(R.id.login_pass);
		companyListView = (ListView) findViewById(R.id.lv_company);
		findViewById(R.id.tv_login).setOnClickListener(this);
		companyListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			String number = numberEdit.getText().toString().trim();
			// Both fields are trimmed; the phone is checked first, so only the first missing field
			// is reported.
			password = passwordEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(number)) {
				showToast(getStringById(R.string.phone_no_null));
			} else if (CommonUtils.isEmpty(password)) {
				showToast(getStringById(R.string.psd_no_null));
			} else {
				LoadingDialog.showProgress(self(), "").show();
				MemberSignApi.signIn(self(), password, number, "", this);
			}
			break;
		}
	}

	/** 登录成功：保存会话（BaseApplication 启动时读回的同名键），设置推送别名，再查询所属公司 */
	@Override
	public void onLoginSuccess(LoginBean data) {
		app.setUserId(data.getUserId());
		app.setLoginToken(data.getLoginToken());
		app.setPassWord(password);
		app.setNickName(data.getNickName());
		app.setSex(data.getSex());
		app.setHeadImg(data.getFaceUrl());
		app.setPhone(data.getMobileNumber());
		app.setLoginOutDialogShow(false);
		PreferenceUtil.put(self(), "userId", data.getUserId());
		PreferenceUtil.put(self(), "phone", data.getMobileNumber());
		PreferenceUtil.put(self(), "loginToken", data.getLoginToken());
		PreferenceUtil.put(self(), "passWord", password);
		PreferenceUtil.put(self(), "nickName", data.getNickName());
		PreferenceUtil.put(self(), "sex", data.getSex());
		PreferenceUtil.put(self(), "headImg", data.getFaceUrl());

		setJPushAlias(data.getUserId());
		// The progress dialog shown at sign-in stays open through this request;
		// onCompanyListLoaded closes it.
		CompanyChooseApi.getComList(self(), data.getLoginToken(), this);
	}

	/** 只有一家公司时直接选中，多家时列出来由用户选择 */
	@Override
	public void onCompanyListLoaded(List<CompanyBeanItem> data) {
		LoadingDialog.dismissProgress();
		companies = data;
		// No companies: go on without choosing one.
		if (CommonUtils.isEmpty(companies)) {
			openNext();
		} else if (companies.size() == 1) {
			// A single company is chosen without showing the list.
			chooseCompany(companies.get(0));
		} else {
			companyListView.setAdapter(new CompanyListAdapter(self(), companies));
			companyListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes companies, the same list the adapter was given.
		chooseCompany(companies.get(position));
	}

	private void chooseCompany(CompanyBeanItem company) {
		// Stored before the server answers, so a refused choice still leaves it set.
		app.setComId(company.getComId());
		PreferenceUtil.put(self(), "comId", company.getComId());
		LoadingDialog.showProgress(self(), "").show();
		CompanyChooseApi.chooseCompany(self(), company.getComId(), app.getLoginToken(), this);
	}

	/** 公司选择成功 */
	@Override
	public void onMessage(String message) {
		LoadingDialog.dismissProgress();
		openNext();
	}

	/** 服务端返回 false：提示其消息 */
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

	/** 进入主界面，或回到登录前要去的界面 */
	private void openNext() {
		Class<?> next = MainActivity.class;
		Intent intent = new Intent();
		// className must be a full class name; if it cannot be found the main screen opens
		// instead, without the bundle.
		if (getIntent().getBooleanExtra("isBack", false)) {
			try {
				next = Class.forName(getIntent().getStringExtra("className"));
				intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
			} catch (ClassNotFoundException e) {
				next = MainActivity.class;
			}
		}
		openActivity(intent, next);
		// Login closes itself so back does not return to it.
		closeTopActivity();
	}
}
