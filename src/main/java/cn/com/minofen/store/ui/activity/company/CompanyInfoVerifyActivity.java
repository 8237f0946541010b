/*
 * Shows a company's qualification documents. initWindow shows a progress dialog and starts
 * QualificationQueryApi.queryQualification with the login token. showCompanyInfo, which is
 * package-visible and not called in this class, takes a loaded bean, sets the company name and
 * puts each non-empty document URL into that document's list. Each document label opens its list
 * in ImagePagerActivity at the first image, or shows a toast when the list is empty, which is also
 * what happens on taps before any data arrives.
 */
package cn.com.minofen.store.ui.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.register.CompanyQualifiBean;
import cn.com.minofen.store.net.callback.company.CompanyQualifiCallback;
import cn.com.minofen.store.account.QualificationQueryApi;
import cn.com.minofen.store.ui.activity.business.ImagePagerActivity;
import cn.com.minofen.store.util.AppUtils;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoVerifyActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView companyName;

	/**
	 * There is one URL list per document label. The lists start empty, and only showCompanyInfo
	 * adds to them, without clearing them first.
	 */
	private List<String> businessLicenseUrls = new ArrayList<String>();
	private List<String> taxCertificateUrls = new ArrayList<String>();
	private List<String> orgCodeUrls = new ArrayList<String>();
	private List<String> idCardUrls = new ArrayList<String>();
	private List<String> openBankUrls = new ArrayList<String>();

	// /////////////////// Callback //////////////////

	private CompanyQualifiCallback verifyCallback = new CompanyInfoVerifyLoadListener(
			this);

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.adjustStatusBar(this);
		setContentView(R.layout.activity_company_info_verify);
		initWindow();
	}

	private void initWindow() {
		initTitleBar("");
		companyName = (TextView) findViewById(R.id.tv_company);
		findViewById(R.id.tv_business_license).setOnClickListener(this);
		findViewById(R.id.tv_tax_registration).setOnClickListener(this);
		findViewById(R.id.tv_organization).setOnClickListener(this);
		findViewById(R.id.tv_legal_person).setOnClickListener(this);
		findViewById(R.id.tv_open_bank).setOnClickListener(this);

		LoadingDialog.showProgress(self(), "").show();
		QualificationQueryApi.queryQualification(self(), app.getLoginToken(), verifyCallback);
	}

	void showCompanyInfo(CompanyQualifiBean company) {
		companyName.setText(company.getEnterpriseName());
		
		String businessLicense = company.getBusinessLicenseUrl();
		String texRegistration = company.getTaxCertificateUrl();
		String organization = company.getOrgCodeCertificateUrl();
		String cardFront = company.getIdCardFrontSideUrl();
		String cardBack = company.getIdCardBackSideUrl();
		String openBank = company.getOpenBankCertificateUrl();
		
		// Empty or missing URLs are skipped, so a document without an upload leaves its list empty
		// and its label shows the toast.
		if (!CommonUtils.isEmpty(businessLicense)) {
			businessLicenseUrls.add(businessLicense);
		}
		if (!CommonUtils.isEmpty(texRegistration)) {
			taxCertificateUrls.add(texRegistration);
		}
		if (!CommonUtils.isEmpty(organization)) {
			orgCodeUrls.add(organization);
		}
		// The ID card list gets the front first and the back only when a front exists. For
		// example, front and back give 2 images, while a back alone gives none.
		if (!CommonUtils.isEmpty(cardFront)) {
			idCardUrls.add(cardFront);
			if (!CommonUtils.isEmpty(cardBack)) {
				idCardUrls.add(cardBack);
			}
		}
		if (!CommonUtils.isEmpty(openBank)) {
			openBankUrls.add(openBank);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_business_license:
			// Each case opens the pager at index 0 only when the list has at least one URL, and
			// shows a toast otherwise.
			if (CommonUtils.isEmpty(businessLicenseUrls) || businessLicenseUrls.size() <= 0) {
				showToast("\u672a\u4e0a\u4f20\u56fe\u7247\uff0c\u65e0\u6cd5\u67e5\u770b");
			} else {
				openImagePager(businessLicenseUrls, 0);
			}
			break;
		case R.id.tv_tax_registration:
			if (CommonUtils.isEmpty(taxCertificateUrls) || taxCertificateUrls.size() <= 0) {
				showToast("\u672a\u4e0a\u4f20\u56fe\u7247\uff0c\u65e0\u6cd5\u67e5\u770b");
			} else {
				openImagePager(taxCertificateUrls, 0);
			}
			break;
		case R.id.tv_organization:
			if (CommonUtils.isEmpty(orgCodeUrls) || orgCodeUrls.size() <= 0) {
				showToast("\u672a\u4e0a\u4f20\u56fe\u7247\uff0c\u65e0\u6cd5\u67e5\u770b");
			} else {
				openImagePager(orgCodeUrls, 0);
			}
			break;
		case R.id.tv_legal_person:
			if (CommonUtils.isEmpty(idCardUrls) || idCardUrls.size() <= 0) {
				showToast("\u672a\u4e0a\u4f20\u56fe\u7247\uff0c\u65e0\u6cd5\u67e5\u770b");
			} else {
				openImagePager(idCardUrls, 0);
			}
			break;
		case R.id.tv_open_bank:
			if (CommonUtils.isEmpty(openBankUrls) || openBankUrls.size() <= 0) {
				showToast("\u672a\u4e0a\u4f20\u56fe\u7247\uff0c\u65e0\u6cd5\u67e5\u770b");
			} else {
				openImagePager(openBankUrls, 0);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Copies the URLs into a String array and launches ImagePagerActivity with it as the images
	 * extra and the start position as image_index.
	 */
	private void openImagePager(List<String> urls, int position) {
		String[] imageArray = new String[urls.size()];
		for (int i = 0; i < urls.size(); i++) {
			imageArray[i] = urls.get(i);
		}
		
		Intent intent = new Intent(self(), ImagePagerActivity.class);
		intent.putExtra("image_index", position);
		intent.putExtra("images", imageArray);
		startActivity(intent);
	}
}
