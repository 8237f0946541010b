/*
 * When the logout dialog is confirmed, this clears the login info, calls finishAll on the shared
 * ActivityStack, plays the back transition and opens LoginActivity.
 */
package cn.com.minofen.store.ui.activity.main;

import cn.com.minofen.store.base.ActivityStack;
import cn.com.minofen.store.ui.activity.login.LoginActivity;
import cn.com.minofen.store.view.dialog.LoadingDialog;

class LogoutCallback implements LoadingDialog.LogoutAction {

	final PersonInfoActivity activity;

	LogoutCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.clearLoginInfo();
		ActivityStack.getInstance().finishAll();
		activity.animatePrevious();
		activity.openActivityWithLogin(LoginActivity.class, false);
	}
}
