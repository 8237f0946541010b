/*
 * Shows invoice web pages in a WebView, starting with the URL and title from the launching intent.
 * showPage sets the title, seeds cookies with the login token and loads the URL. Tapping the title
 * bar opens a dropdown popup whose two entries call showPage with fixed invoice pages and then
 * close it. The popup is replaced on each open and dismissed in onDestroy.
 */
package cn.com.minofen.store.ui.activity.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;

public class WebViewInvoiceActivity extends BaseActivity implements View.OnClickListener {

	private String webUrl;
	private String titleName;
	private String loginToken;
	/**
	 * Anchor for the popup and the tap target that opens it.
	 */
	private LinearLayout titleLayout;
	private WebView webView;
	private TextView titleView;
	/**
	 * Current popup, or null before the first tap. The pop_sales and pop_supply clicks assume it
	 * is set, which holds since those views exist only inside it.
	 */
	private PopupWindow popupWindow;

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.webview_invoice);
		initWindow();
	}

	private void initWindow() {
		titleName = getIntent().getStringExtra("titleName");
		webUrl = getIntent().getStringExtra("webUrl");
		loginToken = app.getLoginToken();

		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		titleView = (TextView) findViewById(R.id.tv_title);
		webView = (WebView) findViewById(R.id.web_view);

		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true); // 显示放大缩小
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setSaveFormData(true);// 保存表单数据
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);// 启用地理定位
		webSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
		webSettings.setDomStorageEnabled(true);
		webView.requestFocus();

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		findViewById(R.id.ll_back).setOnClickListener(this);
		titleLayout.setOnClickListener(this);
		showPage(titleName, webUrl);
	}

	private void showPage(String title, String url) {
		titleView.setText(title);
		// Cookies are seeded for each new URL before it loads, so pages switched to from the popup
		// also get the token.
		syncCookies(self(), url);
		webView.loadUrl(url);
		// A new client is attached on each call, and it keeps link navigation inside this WebView.
		webView.setWebViewClient(new WebViewInvoiceClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title:
			showPopup();
			break;
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.pop_sales:
			// Each entry switches the page in place, and the title changes with it.
			showPage("销售发票管理", "https://mall.example/supply/sales/gotoNoInvoiceManage");
			popupWindow.dismiss();
			break;
		case R.id.pop_supply:
			showPage("供货发票管理", "https://mall.example/supply/gotoMakeInvoicePage?status=0");
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	private void showPopup() {
		if (popupWindow != null) {
			// Closing the old popup first keeps only one on screen when the title is tapped again.
			popupWindow.dismiss();
		}
		View layout = LayoutInflater.from(self()).inflate(R.layout.layout_popup, null);
		popupWindow = new PopupWindow(layout);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		TextView textSales = (TextView) layout.findViewById(R.id.pop_sales);
		TextView textSupply = (TextView) layout.findViewById(R.id.pop_supply);
		textSales.setOnClickListener(this);
		textSupply.setOnClickListener(this);
		popupWindow.showAsDropDown(titleLayout);
	}

	@Override
	protected void onDestroy() {
		if (popupWindow != null) {
			// Dismissed before the activity goes away so its window is not left attached.
			popupWindow.dismiss();
		}
		super.onDestroy();
	}

	private void syncCookies(Context context, String url) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		// Unlike WebViewActivity, only session cookies are removed here, so persistent cookies
		// survive.
		cookieManager.removeSessionCookie();

		cookieManager.setCookie(url, "loginToken=" + loginToken);
		cookieManager.setCookie(url, "platform=android");
		CookieSyncManager.getInstance().sync();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().sync();
		} else {
			CookieManager.getInstance().flush();
		}
	}
}
