/*
 * Shows a web page whose URL and title come from the launching intent, after seeding the WebView's
 * cookies with the login token. WebViewActivityClient keeps link navigation inside the view.
 * WebViewActivityChromeClient stores the page's file-input callback in fileCallback or
 * filePathsCallback and calls openFileChooser. The picked image comes back through
 * onActivityResult under request code 10000 and is delivered to whichever callback is pending,
 * which is then cleared. Back, by button or key, closes the screen, first broadcasting
 * company.refresh when the title equals the one compared in onClick.
 */
package cn.com.minofen.store.ui.activity.main;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private TextView titleView;
	private String webUrl;
	private String titleName;
	private String loginToken;
	private final String refreshAction = "company.refresh";
	/**
	 * Single-URI callback from the openFileChooser overloads, cleared once its value is delivered.
	 */
	ValueCallback<Uri> fileCallback;
	/**
	 * Multi-URI callback from onShowFileChooser. It is checked first in onActivityResult and
	 * cleared after delivery.
	 */
	ValueCallback<Uri[]> filePathsCallback;

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.webview);
		initWindow();
	}

	private void initWindow() {
		titleName = getIntent().getStringExtra("titleName");
		webUrl = getIntent().getStringExtra("webUrl");
		loginToken = app.getLoginToken();

		webView = (WebView) findViewById(R.id.web_view);
		titleView = (TextView) findViewById(R.id.tv_title);

		findViewById(R.id.ll_back).setOnClickListener(this);

		titleView.setText(titleName);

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
		// Cookies are set before loadUrl so the first request already carries the login token.
		syncCookies(self(), webUrl);
		webView.loadUrl(webUrl);// 载入网页
		webView.setWebViewClient(new WebViewActivityClient(this));
		webView.setWebChromeClient(new WebViewActivityChromeClient(this));
	}

	final void openFileChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// onActivityResult and handleFileChooserResult both match on 10000, so all three must
		// change together.
		startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10000) {
			if (fileCallback == null && filePathsCallback == null)
				return;
			// On cancel or empty data, result stays null, and the single-URI callback still
			// receives null so the page's file input completes.
			Uri result = null;
			if (data != null && resultCode == RESULT_OK)
				result = data.getData();
			if (filePathsCallback != null) {
				handleFileChooserResult(requestCode, resultCode, data);
			} else if (fileCallback != null) {
				fileCallback.onReceiveValue(result);
				fileCallback = null;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 10000) {
			if (filePathsCallback == null)
				return;
			Uri[] results = null;
			if (resultCode == RESULT_OK && intent != null) {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				// For example, two picked images give a two-element array, and a non-null data
				// string then replaces it with a single URI. A cancel leaves results null, which
				// is still delivered.
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				if (dataString != null)
					results = new Uri[] { Uri.parse(dataString) };
			}
			filePathsCallback.onReceiveValue(results);
			filePathsCallback = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			if (titleName.equals("通讯录")) {
				Intent intent = new Intent();
				intent.setAction(refreshAction);
				self().sendBroadcast(intent);
			}
			closeTopActivity();
			break;
		default:
			break;
		}
	}

	private void syncCookies(Context context, String url) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Every stored cookie is dropped first, so cookies from earlier pages are not sent with
		// this load.
		cookieManager.removeAllCookie();
		cookieManager.setCookie(url, "loginToken=" + loginToken);
		cookieManager.setCookie(url, "platform=android");

		// Before Lollipop the CookieSyncManager sync persists the cookies, and from Lollipop on
		// CookieManager.flush does.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().sync();
		} else {
			CookieManager.getInstance().flush();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts, and repeats from a held key are ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (titleName.equals("通讯录")) {
				Intent intent = new Intent();
				intent.setAction(refreshAction);
				self().sendBroadcast(intent);
			}
			closeTopActivity();
		}
		return false;
	}
}
