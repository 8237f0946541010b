/*
 * Receives a bitmap from BitmapCache and sets it on the ImageView only when the String in extra[0]
 * equals the view's current tag. This stops an image requested for an earlier item from appearing
 * on a reused view. A null view or bitmap, or a tag that does not match, is only logged under the
 * adapter's tag.
 */
package cn.com.minofen.store.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.com.minofen.store.util.BitmapCache;

class TaggedImageCallback implements BitmapCache.ImageLoadCallback {

	final AlbumImageAdapter adapter;

	TaggedImageCallback(AlbumImageAdapter adapter) {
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
		if (tag != null && tag.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		} else {
			Log.e(adapter.tag, "callback, bmp not match");
		}
	}

}
