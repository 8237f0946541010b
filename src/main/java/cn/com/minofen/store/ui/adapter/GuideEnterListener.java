/*
 * Handles a tap on the final guide page. It opens the login screen when the preference "passWord"
 * is empty, and otherwise opens the main screen. In both cases it then calls closeTopActivity on
 * the activity held by the guide adapter.
 */
package cn.com.minofen.store.ui.adapter;

import android.view.View;

import cn.com.minofen.store.ui.activity.login.LoginActivity;
import cn.com.minofen.store.ui.activity.main.MainActivity;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;

class GuideEnterListener implements View.OnClickListener {

	final GuidePagerAdapter adapter;

	GuideEnterListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// no saved password means the user has to log in first
		if (CommonUtils.isEmpty(PreferenceUtil.getPreference(
				adapter.activity, "passWord"))) {
			adapter.activity.openActivity(LoginActivity.class);
		} else {
			adapter.activity.openActivity(MainActivity.class);
		}
		adapter.activity.closeTopActivity();
	}

}
