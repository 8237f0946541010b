/*
 * Shows one pager page's progress bar while the image loader fetches its image and hides it again
 * when loading completes or fails. On failure it also shows a short toast in the adapter's
 * context, with the message chosen by the failure type.
 */
package cn.com.minofen.store.ui.activity.business;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

class ImagePagerImageLoadingListener extends
		com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final ImagePagerActivity.ImagePagerAdapter adapter;
	private final ProgressBar progressBar;
	
	ImagePagerImageLoadingListener(ImagePagerActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri,
			View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		String message = null;
		// message stays null if the failure type matches none of the cases, and it is passed to
		// the toast as it is.
		switch (failReason.getType()) {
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
		Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();

		// The progress bar is hidden after the toast for every failure type.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
