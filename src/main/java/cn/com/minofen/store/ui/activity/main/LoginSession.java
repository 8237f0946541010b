package cn.com.minofen.store.ui.activity.main;

import cn.com.minofen.store.base.BaseApplication;

/**
 * 当前登录会员的资料，读自 BaseApplication 的会话值（登录和个人信息修改时更新）
 */
public class LoginSession {

	/**
	 * Each call reads the current session value, so edits made after login show up on the next
	 * read.
	 */
	public static String getNickName() {
		return BaseApplication.getInstance().getNickName();
	}

	public static String getPhone() {
		return BaseApplication.getInstance().getPhone();
	}

	public static String getSex() {
		return BaseApplication.getInstance().getSex();
	}

	public static String getHeadUrl() {
		return BaseApplication.getInstance().getHeadImg();
	}
}
