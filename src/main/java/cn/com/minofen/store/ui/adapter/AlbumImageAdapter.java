package cn.com.minofen.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.util.BitmapCache;

import java.util.List;

/**
 * 相册图片格：显示设备中的图片，已选中的打勾。图片经 BitmapCache 异步加载，
 * TaggedImageCallback 丢弃复用格子的过期图片。
 */
public class AlbumImageAdapter extends BaseAdapter {
	final String tag = getClass().getSimpleName();
	private LayoutInflater inflater;
	private List<String> paths;
	private List<String> chosen;
	private BitmapCache cache = new BitmapCache();
	private BitmapCache.ImageLoadCallback callback = new TaggedImageCallback(this);

	public AlbumImageAdapter(Context context, List<String> paths, List<String> chosen) {
		this.inflater = LayoutInflater.from(context);
		this.paths = paths;
		this.chosen = chosen;
	}

	/** 换成另一组图片（某个文件夹的图片） */
	public void setPaths(List<String> paths) {
		// The list is held as given, not copied. notifyDataSetChanged redraws the grid from it.
		this.paths = paths;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.plugin_camera_select_imageview, parent, false);
		}
		String path = paths.get(position);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
		// The tag must be set before displayBmp, because the callback compares it with the loaded
		// path and drops bitmaps meant for a row's earlier position.
		imageView.setTag(path);
		cache.displayBmp(imageView, path, callback);
		convertView.findViewById(R.id.choosedbt).setVisibility(
				chosen.contains(path) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
