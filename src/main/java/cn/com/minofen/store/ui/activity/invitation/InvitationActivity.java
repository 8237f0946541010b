package cn.com.minofen.store.ui.activity.invitation;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/**
 * 邀请好友：分享框把邀请文字交给微信（好友或朋友圈）
 */
public class InvitationActivity extends BaseActivity implements View.OnClickListener, LoadingDialog.ShareCallback {

	/** 微信接收分享的界面：好友、朋友圈 */
	private static final String wechatPackage = "com.tencent.mm";
	/**
	 * Naming the exact component skips the system chooser; startActivity throws
	 * ActivityNotFoundException when that component is not installed.
	 */
	private static final String wechatFriendUi = "com.tencent.mm.ui.tools.ShareImgUI";
	private static final String wechatMomentsUi = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation);
		initTitleBar("");
		findViewById(R.id.btn_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share:
			// The dialog answers through onShareWechat, onShareMoments or onShareCancel.
			LoadingDialog.showShare(self(), this).show();
			break;
		}
	}

	@Override
	public void onShareWechat() {
		shareText(wechatFriendUi);
	}

	@Override
	public void onShareMoments() {
		shareText(wechatMomentsUi);
	}

	@Override
	public void onShareCancel() {
		// 分享框已由取消按钮关闭
	}

	/** 用发送意图把邀请文字交给微信的指定界面 */
	private void shareText(String wechatUi) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setComponent(new ComponentName(wechatPackage, wechatUi));
		// text/plain with EXTRA_TEXT is the standard ACTION_SEND text payload.
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getStringById(R.string.invitation_app_text));
		startActivity(intent);
	}
}
