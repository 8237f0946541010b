package cn.com.minofen.store.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.com.minofen.store.util.BitmapCache;

/**
 * Same tag check as TaggedImageCallback, but owned by an AlbumFolderAdapter.
 */
class ListTaggedImageCallback implements BitmapCache.ImageLoadCallback {

	final AlbumFolderAdapter adapter;

	ListTaggedImageCallback(AlbumFolderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(ImageView imageView, Bitmap bitmap,
			Object... extra) {
		if (imageView == null || bitmap == null) {
			Log.e(adapter.tag, "callback, bmp null");
			return;
		}

		// only show the bitmap if the view is still tagged with the requested key
		String tag = (String) extra[0];
		// extra[0] must hold the requested key; an empty extra array throws here.
		if (tag != null && tag.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		} else {
			Log.e(adapter.tag, "callback, bmp not match");
		}
	}

}
