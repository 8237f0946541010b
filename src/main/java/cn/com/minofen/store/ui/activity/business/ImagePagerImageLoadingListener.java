package cn.com.minofen.store.ui.activity.business;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

class ImagePagerImageLoadingListener extends
		com.c.a.b.f.c_2 {
	final ImagePagerActivity.ImagePagerAdapter holder;
	private final ProgressBar progressBar;
	
	ImagePagerImageLoadingListener(ImagePagerActivity.ImagePagerAdapter holder, ProgressBar progressBar) {
		this.holder = holder;
		this.progressBar = progressBar;
	}
	
	@Override
	public void a(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String imageUri,
			View view, com.c.a.b.a.b_2 failReason) {
		String message = null;
		switch (failReason.a()) {
		case IO_ERROR:
			message = "";
			break;
		case DECODING_ERROR:
			message = "";
			break;
		case NETWORK_DENIED:
			message = "";
			break;
		case OUT_OF_MEMORY:
			message = "";
			break;
		case UNKNOWN:
			message = "";
			break;
		}
		Toast.makeText(holder.imagePagerActivity, message, Toast.LENGTH_SHORT).show();

		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
