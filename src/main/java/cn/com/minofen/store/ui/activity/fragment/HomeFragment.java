package cn.com.minofen.store.ui.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.base.BaseFragment;
import cn.com.minofen.store.info.UserCompanyApi;
import cn.com.minofen.store.model.main.CompanyBeanItem;
import cn.com.minofen.store.model.main.CompanyUserBeanItem;
import cn.com.minofen.store.model.main.UserAndCompanyBean;
import cn.com.minofen.store.net.callback.address.UserAndCompanyCallback;
import cn.com.minofen.store.ui.activity.main.CompanyInfoActivity;
import cn.com.minofen.store.ui.activity.main.PersonInfoActivity;
import cn.com.minofen.store.ui.activity.main.WebViewActivity;
import cn.com.minofen.store.ui.activity.main.WebViewInvoiceActivity;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.util.ToastUtils;
import cn.com.minofen.store.view.imageview.CircleImageView;

/**
 * 首页：当前会员和企业信息，个人信息、商户管理、通讯录、发票管理入口
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, UserAndCompanyCallback {
	private Context context;
	private CircleImageView logoView;
	private TextView companyNameView;
	private TextView memberNameView;
	// 广播接收器filter：企业LOGO、企业信息改动
	private final String logoRefreshAction = "homeCompanyLogoImg.refresh";
	private final String companyRefreshAction = "company.refresh";
	private final String contactsUrl = "https://mall.example/supply/gotoContactsPage";
	// 发票管理从销售发票页开始，WebViewInvoiceActivity 的弹框切换到供货发票页
	private final String invoiceUrl = "https://mall.example/supply/sales/gotoNoInvoiceManage";
	/**
	 * Registered in initApplication and unregistered in onDestroy.
	 */
	private BroadcastReceiver refreshReceiver = new HomeRefreshReceiver(this);

	@Override
	protected void initApplication() {
		super.initApplication();
		context = getActivity();
		logoView = (CircleImageView) findView(R.id.iv_logo);
		companyNameView = (TextView) findView(R.id.tv_company_name);
		memberNameView = (TextView) findView(R.id.tv_member_name);
		findView(R.id.ll_person_info).setOnClickListener(this);
		findView(R.id.iv_set).setOnClickListener(this);
		findView(R.id.iv_contact).setOnClickListener(this);
		findView(R.id.iv_invoice).setOnClickListener(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction(logoRefreshAction);
		filter.addAction(companyRefreshAction);
		// Registered on the activity context, so onDestroy must unregister on the same context.
		context.registerReceiver(refreshReceiver, filter);

		// First load; later loads come from the two refresh broadcasts.
		loadData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_home;
	}

	/** 查询当前会员和企业 */
	void loadData() {
		// Answers in onUserCompanyLoaded, onSuccess or onError.
		UserCompanyApi.queryUserAndCom(context, app.getLoginToken(), this);
	}

	@Override
	public void onUserCompanyLoaded(UserAndCompanyBean data) {
		// Both company and user are read without null checks, so the response must carry both.
		CompanyBeanItem company = data.getCompany();
		CompanyUserBeanItem user = data.getCompanyUser();
		ImageLoader.displayImage(context, company.getComLogoUrl(), R.drawable.iv_home_company, logoView);
		companyNameView.setText(company.getComName());
		memberNameView.setText(user.getNickName());

		// 商户管理（CompanyInfoActivity）从这些键读取企业信息
		PreferenceUtil.put(context, "comId", company.getComId());
		PreferenceUtil.put(context, "", company.getComName());
		PreferenceUtil.put(context, "comLogoUrl", company.getComLogoUrl());
		PreferenceUtil.put(context, "comScale", company.getComScale());
		// the area names, as the address screen hands them back under this key
		PreferenceUtil.put(context, "comAreaAddress", company.getComCityAddress());
		// The same area names also go under comCityAddress, matching what the address screen
		// writes on save.
		PreferenceUtil.put(context, "comCityAddress", company.getComCityAddress());
		PreferenceUtil.put(context, "comDetailAddress", company.getComDetailAddress());
		PreferenceUtil.put(context, "provinceName", company.getProvinceName());
		PreferenceUtil.put(context, "cityName", company.getCityName());
		PreferenceUtil.put(context, "areaName", company.getAreaName());
		PreferenceUtil.put(context, "isManage", user.getIsManage());
	}

	@Override
	public void onSuccess(String message) {
		ToastUtils.show(context, message);
	}

	/**
	 * The hosting activity must be a BaseActivity, or this cast throws.
	 */
	@Override
	public void onError() {
		((BaseActivity) context).showNetworkTimeout();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_person_info:
			startActivity(new Intent(context, PersonInfoActivity.class));
			break;
		case R.id.iv_set:
			startActivity(new Intent(context, CompanyInfoActivity.class));
			break;
		case R.id.iv_contact:
			Intent contacts = new Intent(context, WebViewActivity.class);
			contacts.putExtra("titleName", "通讯录");
			contacts.putExtra("webUrl", contactsUrl);
			startActivity(contacts);
			break;
		case R.id.iv_invoice:
			Intent invoice = new Intent(context, WebViewInvoiceActivity.class);
			// Title names sales invoices because the starting page is the sales one.
			invoice.putExtra("titleName", "销售发票管理");
			invoice.putExtra("webUrl", invoiceUrl);
			startActivity(invoice);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Unregistered before super.onDestroy, pairing the register in initApplication.
		context.unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

}
