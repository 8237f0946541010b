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

	public void openFileChooser(ValueCallback<Uri> _callback) {
		activity.fileCallback = _callback;
		activity.openFileChooser();
	}

	public void openFileChooser(ValueCallback _callback, String acceptType) {
		activity.fileCallback = _callback;
		activity.openFileChooser();
	}

	public void openFileChooser(ValueCallback<Uri> _callback, String acceptType, String capture) {
		activity.fileCallback = _callback;
		activity.openFileChooser();
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> _callback, FileChooserParams fileChooserParams) {
		activity.filePathsCallback = _callback;
		activity.openFileChooser();
		return true;
	}
}
