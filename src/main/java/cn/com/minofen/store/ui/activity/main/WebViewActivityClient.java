/*
 * Keeps every navigation in WebViewActivity's own WebView by loading the URL there and returning
 * true to cancel the default handling.
 */
package cn.com.minofen.store.ui.activity.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewActivityClient extends WebViewClient {

	final WebViewActivity activity;

	WebViewActivityClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 使用自带webview加载
		view.loadUrl(url);
		return true;
	}
}
