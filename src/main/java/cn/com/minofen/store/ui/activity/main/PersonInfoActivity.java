/*
 * Shows the logged-in user's nickname, phone, sex and avatar from LoginSession and lets each one
 * be edited on a screen opened for a result, redrawing through showInfo when data comes back. The
 * avatar goes from the chooser, camera or gallery, through the system crop screen, to
 * uploadHeadImage. That method shows the cropped bitmap, saves it as JPEG, Base64-encodes it and
 * posts it through FileUploadApi. Logout first goes through a tips dialog.
 */
package cn.com.minofen.store.ui.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.constant.AppConfig;
import cn.com.minofen.store.entity.Empty;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.ui.activity.person.ChangePasswodActivity;
import cn.com.minofen.store.ui.activity.person.PersonNickNameActivity;
import cn.com.minofen.store.ui.activity.person.PersonPhoneActivity;
import cn.com.minofen.store.ui.activity.person.PersonSexActivity;
import cn.com.minofen.store.upload.FileUploadApi;
import cn.com.minofen.store.util.AppUtils;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.ImageFileUtils;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import cn.com.minofen.store.view.imageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

	CircleImageView headView;
	private TextView nameView;
	private TextView phoneView;
	private TextView sexView;
	private TextView logoutView;

	/**
	 * Codes 1 to 3 drive the avatar chain and 1000 to 3000 mark the edit screens; onActivityResult
	 * routes on these values alone, so they must all differ.
	 */
	private final int requestGallery = 1;
	private final int requestCamera = 2;
	private final int requestCrop = 3;

	private final int requestNickName = 1000;
	private final int requestPhone = 2000;
	private final int requestSex = 3000;

	private String nickName;
	private String phone;
	private String sex;
	/**
	 * Camera results are read from this file rather than from the returned intent.
	 */
	String headOriImagePath = AppConfig.imagePath + File.separator
			+ "headOriImg.jpg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.adjustStatusBar(this);
		setContentView(R.layout.activity_personal_info);
		// initWindow must bind the views before loadData writes into them.
		initWindow();
		loadData();
	}

	@Override
	protected BaseActivity self() {
		return this;
	}

	private void initWindow() {
		initTitleBar("");
		headView = (CircleImageView) findViewById(R.id.personal_headimg);
		headView.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.personal_name);
		phoneView = (TextView) findViewById(R.id.personal_phone);
		sexView = (TextView) findViewById(R.id.personal_sex);
		logoutView = (TextView) findViewById(R.id.tv_loginout);

		logoutView.setOnClickListener(this);

		findViewById(R.id.ll_name).setOnClickListener(this);
		findViewById(R.id.ll_phone).setOnClickListener(this);
		findViewById(R.id.ll_sex).setOnClickListener(this);
		findViewById(R.id.ll_change).setOnClickListener(this);
	}

	private void loadData() {
		// Values come from LoginSession, not from this activity's saved state.
		nickName = LoginSession.getNickName();
		phone = LoginSession.getPhone();
		sex = LoginSession.getSex();
		ImageLoader.displayImage(self(), LoginSession.getHeadUrl(), R.drawable.iv_head, headView);
		showInfo(nickName, phone, sex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_headimg:
			LoadingDialog.showPicChoose(self(), new HeadClickListener(this)).show();
			break;
		case R.id.ll_name:
			// Each editor is handed the session's current value, re-read at click time.
			nickName = LoginSession.getNickName();
			Intent nickNameIntent = new Intent(self(), PersonNickNameActivity.class);
			nickNameIntent.putExtra("nickName", nickName);
			startActivityForResult(nickNameIntent, requestNickName);
			break;
		case R.id.ll_phone:
			phone = LoginSession.getPhone();
			Intent phoneIntent = new Intent(self(), PersonPhoneActivity.class);
			phoneIntent.putExtra("phone", phone);
			startActivityForResult(phoneIntent, requestPhone);
			break;
		case R.id.ll_sex:
			sex = LoginSession.getSex();
			Intent sexIntent = new Intent(self(), PersonSexActivity.class);
			sexIntent.putExtra("", sex);
			startActivityForResult(sexIntent, requestSex);
			break;
		case R.id.ll_change:
			openActivity(ChangePasswodActivity.class);
			break;
		case R.id.tv_loginout:
			// Logout is confirmed first; the tips dialog receives LogoutCallback wrapping this
			// activity.
			LoadingDialog.showTips(self(),
					getResources().getString(R.string.dlg_content_loginout),
					new LogoutCallback(this)).show();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the camera branch checks RESULT_OK; the other branches act on any non-null data,
		// and null data leaves the views as they were.
		switch (requestCode) {
		case requestGallery:
			if (data != null) {
				cropImage(data.getData());
			}
			break;
		case requestCamera:
			if (resultCode == RESULT_OK) {
				File file = new File(headOriImagePath);
				Uri uri = Uri.fromFile(file);
				cropImage(uri);
			}
			break;
		case requestCrop:
			if (data != null) {
				uploadHeadImage(data);
			}
			break;
		case requestNickName:
			if (data != null) {
				// Only the edited field changes; the other two come from the fields, so showInfo
				// redraws all three consistently.
				nickName = data.getStringExtra("nickName");
				showInfo(nickName, phone, sex);
			}
			break;
		case requestPhone:
			if (data != null) {
				phone = data.getStringExtra("phone");
				showInfo(nickName, phone, sex);
			}
			break;
		case requestSex:
			if (data != null) {
				sex = data.getStringExtra("");
				showInfo(nickName, phone, sex);
			}
			break;
		}
	}

	/**
	 * An empty nickname clears its view, while an empty phone leaves the old text in place and a
	 * non-empty one is shown through AppUtils.formatPhone; sex is matched as code 0, code 1 or
	 * anything else, and an empty code takes its own branch.
	 */
	private void showInfo(String nickNanme, String phone, String sex) {
		if (!CommonUtils.isEmpty(nickNanme)) {
			nameView.setText(nickNanme);
		} else {
			nameView.setText("");
		}
		if (!CommonUtils.isEmpty(phone)) {
			phoneView.setText(AppUtils.formatPhone(phone));
		}
		if (!CommonUtils.isEmpty(sex)) {
			if ("0".equals(sex)) {
				sexView.setText("");
			} else if ("1".equals(sex)) {
				sexView.setText("");
			} else {
				sexView.setText("");
			}
		} else {
			sexView.setText("");
		}
	}

	/**
	 * 裁剪图片方法实现
	 */
	private void cropImage(Uri uri) {
		// Requests a square crop scaled to 250 by 250 pixels, returned as a bitmap in the extras
		// under data for uploadHeadImage.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 设置宽高比
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 设置裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCrop);
	}

	/**
	 * 保存裁剪之后的图片数据并上传
	 */
	private void uploadHeadImage(Intent picdata) {
		// Missing extras end the flow with nothing uploaded.
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			// 将bitmap设置到imageview中
			headView.setImageBitmap(photo);
			// 将bitmap保存为jpg到文件中
			String imgPath = ImageFileUtils.saveBitmap(self(), "headImg.jpg",
					photo);
			// The avatar view already shows the new bitmap even when saving fails and the upload
			// is skipped.
			if (!CommonUtils.isEmpty(imgPath)) {
				File file = new File(imgPath);
				FileInputStream inputFile = null;
				byte[] buffer = null;
				int length = 0;
				try {
					inputFile = new FileInputStream(file);
					// One read fills a buffer of the file length plus 100 bytes; Base64 then
					// encodes just the length bytes read.
					buffer = new byte[(int) file.length() + 100];
					length = inputFile.read(buffer);
					inputFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				String photoBase = Base64.encodeToString(buffer, 0, length,
						Base64.DEFAULT);
				// 将头像数据保存到服务器
				LoadingDialog.showProgress(self(), "").show();
				// The request names the Base64 text, the saved path and a .jpg type;
				// AvatarUploadCallback receives this activity for the reply.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("fileContent", photoBase);
				params.put("fileName", imgPath);
				params.put("fileType", ".jpg");
				FileUploadApi.upload(self(), params, new AvatarUploadCallback(
						this));
			}
		}
	}

	/**
	 * Built when the activity object is constructed, with a reference to this activity.
	 */
	TextCallback callback = new PersonHeadCallback(this);

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	public void onEventMainThread(Empty event) {
	}
}
