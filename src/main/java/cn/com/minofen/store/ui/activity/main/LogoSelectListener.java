package cn.com.minofen.store.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.io.File;

/**
 * 企业LOGO选择：拍照或相册，结果回到 CompanyInfoActivity.onActivityResult
 * 
 * @see CompanyInfoActivity
 */
class LogoSelectListener implements LoadingDialog.PicChooseCallback {

	/** CompanyInfoActivity 的 requestGallery / requestCamera */
	private static final int requestGallery = 1;
	private static final int requestCamera = 2;

	final CompanyInfoActivity activity;

	LogoSelectListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotograph() {
		// 拍照保存到 logoOriImagePath，返回后从该文件裁剪
		File file = new File(activity.logoOriImagePath);
		// Parent folders are made first so the camera has somewhere to write; mkdirs returns false
		// when they already exist.
		file.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the image goes to this file and the result may carry no image data, so
		// the result handler reads logoOriImagePath.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, requestCamera);
	}

	@Override
	public void onGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Limits the picker to images in shared external storage.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, requestGallery);
	}
}
