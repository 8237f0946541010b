/*
 * Bridges the page's file inputs in WebViewActivity. Each hook stores the page's callback on the
 * activity and opens its image chooser, leaving delivery to the activity's onActivityResult.
 */
package cn.com.minofen.store.ui.activity.main;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivityChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	WebViewActivityChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * All three overloads take the single-URI callback, and acceptType and capture are ignored.
	 */
	public void openFileChooser(ValueCallback<Uri> callback) {
		activity.fileCallback = callback;
		activity.openFileChooser();
	}

	public void openFileChooser(ValueCallback callback, String acceptType) {
		activity.fileCallback = callback;
		activity.openFileChooser();
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
		activity.fileCallback = callback;
		activity.openFileChooser();
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
		activity.filePathsCallback = callback;
		activity.openFileChooser();
		// Returning true tells the WebView that filePathsCallback will be invoked later.
		return true;
	}
}
