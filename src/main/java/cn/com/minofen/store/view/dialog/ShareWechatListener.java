/*
 * Calls onShareWechat only when AppUtils.isWeixinInstalled reports the client app present, and
 * otherwise shows a toast; in both cases the share sheet closes afterwards.
 */
package cn.com.minofen.store.view.dialog;

import android.content.Context;
import android.view.View;

import cn.com.minofen.store.util.AppUtils;
import cn.com.minofen.store.util.ToastUtils;

class ShareWechatListener implements View.OnClickListener {
	private final Context context;
	private final LoadingDialog.ShareCallback callback;

	ShareWechatListener(Context context, LoadingDialog.ShareCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isWeixinInstalled(context))
			callback.onShareWechat();
		else
			ToastUtils.show(context, "您还没有安装微信，请先安装微信客户端");
		// Dismissal comes after the callback, so the sheet is still open while onShareWechat runs.
		LoadingDialog.shareDialog.dismiss();
	}
}
