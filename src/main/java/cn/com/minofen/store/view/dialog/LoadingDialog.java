/*
 * Builds four dialogs from static methods: a non-cancelable progress box, a confirm/cancel tips
 * box, a share sheet and a photo-source sheet. Each built dialog is kept in a public static field.
 * The package's click listeners read those fields at click time to dismiss the dialog before
 * running the caller's callback. Every method casts the context to Activity, so passing anything
 * else throws ClassCastException. Only showPicChoose calls show itself; for the other three the
 * caller must show the returned dialog.
 */
package cn.com.minofen.store.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.minofen.store.R;

/**
 * 加载中、提示、分享弹框
 * 
 */
public class LoadingDialog {

	/**
	 * Reused across calls from the same owner activity; dismissProgress sets it back to null.
	 */
	public static Dialog progressDialog;
	/**
	 * Overwritten by each showTips call, as are the share and photo-source fields by their own
	 * methods; the listeners dismiss whatever is stored when they are clicked.
	 */
	public static Dialog tipsDialog;
	public static Dialog shareDialog;
	public static Dialog picChooseDialog;
	
	/** 按返回键时关闭所有界面 */
	static DialogInterface.OnKeyListener backKeyListener = new BackKeyListener();

	/**
	 * 显示加载中信息
	 * 
	 * @param context 上下文
	 * @param message 显示信息
	 */
	public static Dialog showProgress(Context context, String message) {
		// A fresh content view is inflated on every call, even when the dialog itself is reused.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
		// The progress dialog is reused until dismissProgress clears it or another activity asks
		// for one.
		if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
			progressDialog = new Dialog(context, R.style.transparent_dialog);
			// Records the owner so the next call can compare it with the calling activity by
			// reference.
			progressDialog.setOwnerActivity((Activity) context);
		}
		progressDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
		// Leaves 100 px of total margin; e.g. a 1080 px wide display gives a 980 px wide dialog.
		params.width = display.getWidth() - 100;
		progressDialog.getWindow().setAttributes(params);
		// Back and outside touches cannot close it, so it stays until dismissProgress or a direct
		// dismiss on the returned dialog.
		progressDialog.setCancelable(false);
		TextView tv_info = ((TextView) progressDialog.findViewById(R.id.tv_info));
		tv_info.setText(message);
		return progressDialog;
	}
	
	/**
	 * 提示对话框
	 * 
	 * @param context 上下文
	 * @param message 显示信息
	 * @param logoutAction 确定回调
	 */
	public static Dialog showTips(Context context, String message, final LogoutAction logoutAction) {
		View view  = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
		// Unlike the progress dialog, a new tips dialog is built on every call.
		tipsDialog = new Dialog(context, R.style.loading_dialog);
		tipsDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tipsDialog.getWindow().setGravity(Gravity.CENTER);
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = tipsDialog.getWindow().getAttributes();
		params.width = display.getWidth() - 100;
		tipsDialog.getWindow().setAttributes(params);
		// An outside touch closes the dialog without calling onConfirm.
		tipsDialog.setCanceledOnTouchOutside(true);
		
		Button btn_canncel = (Button) view.findViewById(R.id.btn_canncel);
		Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		
		tv_content.setText(message);
		// Confirm dismisses and then calls logoutAction.onConfirm; cancel only dismisses.
		btn_ok.setOnClickListener(new TipsConfirmListener(logoutAction));
		btn_canncel.setOnClickListener(new TipsCancelListener());
		return tipsDialog;
	}

	/**
	 * 显示分享
	 * 
	 * @param context 上下文
	 * @param callback 分享操作回调
	 */
	public static Dialog showShare(Context context, final ShareCallback callback) {

		View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

		shareDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
		shareDialog.setContentView(menuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = shareDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// 根据x，y坐标设置窗口需要显示的位置
		wl.x = 0; // x小于0左移，大于0右移
		// An offset of the full display height pushes the window toward the bottom of the screen;
		// showPicChoose places its sheet the same way.
		wl.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight(); // y小于0上移，大于0下移
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Pushes the edited position and size to the dialog's window.
		shareDialog.onWindowAttributesChanged(wl);
		shareDialog.setCanceledOnTouchOutside(true);

		Button wechat = ((Button) menuView.findViewById(R.id.invitation_pup__wechat));
		Button friend = ((Button) menuView.findViewById(R.id.invitation_wechat));
		Button cancel = ((Button) menuView.findViewById(R.id.cancel_wechat));

		// The first two buttons check for the client app before calling back; all three close the
		// sheet.
		wechat.setOnClickListener(new ShareWechatListener(context, callback));
		friend.setOnClickListener(new ShareMomentsListener(context, callback));
		cancel.setOnClickListener(new ShareCancelListener(callback));
		return shareDialog;
	}
	
	/**
	 * 选择照片上传
	 * 
	 * @param context 上下文
	 * @param callback 响应回调
	 */
	public static Dialog showPicChoose(Context context, final PicChooseCallback callback) {
		View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_pic_choose, null);

		picChooseDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
		picChooseDialog.setContentView(menuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = picChooseDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// 根据x，y坐标设置窗口需要显示的位置
		wl.x = 0; // x小于0左移，大于0右移
		wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // y小于0上移，大于0下移
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		picChooseDialog.onWindowAttributesChanged(wl);
		picChooseDialog.setCanceledOnTouchOutside(true);
		// Shown before the listeners are attached; this runs on the UI thread, so no click can be
		// handled until the method returns.
		picChooseDialog.show();
		
		Button btn_gallery = (Button) menuView.findViewById(R.id.gallery_pup);
		Button btn_photograph = (Button) menuView.findViewById(R.id.photograph_pup);
		Button btn_cancel = (Button) menuView.findViewById(R.id.cancel_pup);

		btn_cancel.setOnClickListener(new PicCancelListener());
		btn_photograph.setOnClickListener(new PhotographListener(callback));
		// Each button dismisses the sheet; photograph and gallery then call the matching callback
		// method, while cancel calls none.
		btn_gallery.setOnClickListener(new GalleryListener(callback));
		
		return picChooseDialog;
	}

	/** 加载中对话框消失 */
	public static void dismissProgress(){
		// A second call finds null and does nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the field makes the next showProgress build a new dialog.
			progressDialog = null;
		}
	}
	
	/**
	 * 提示框确定回调接口
	 */
	public interface LogoutAction {

		/** 确定 */
		void onConfirm();
	}
	
	/**
	 * 分享回调接口
	 */
	public interface ShareCallback {

		/** 分享微信  */
		void onShareWechat();
		
		/** 分享朋友圈 */
		void onShareMoments();
		
		/** 取消分享  */
		void onShareCancel();
	}
	
	/**
	 * 照片上传回调接口
	 */
	public interface PicChooseCallback {
		
		/** 拍照上传 */
		void onPhotograph();
		
		/** 相册上传 */
		void onGallery();
	}
}
