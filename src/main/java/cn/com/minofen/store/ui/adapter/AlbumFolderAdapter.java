package cn.com.minofen.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 相册文件夹列表：每个文件夹显示第一张图片、名称和图片数。封面经 BitmapCache 异步加载，
 * ListTaggedImageCallback 丢弃复用格子的过期图片。
 */
public class AlbumFolderAdapter extends BaseAdapter {
	final String tag = getClass().getSimpleName();
	private LayoutInflater inflater;
	private Map<String, List<String>> folders;
	private List<String> names;
	private BitmapCache cache = new BitmapCache();
	private BitmapCache.ImageLoadCallback callback = new ListTaggedImageCallback(this);

	public AlbumFolderAdapter(Context context, Map<String, List<String>> folders) {
		this.inflater = LayoutInflater.from(context);
		this.folders = folders;
		// The folder names are copied once, in the map's iteration order, and positions index into
		// this list. Keys added to the map later are not listed.
		this.names = new ArrayList<String>(folders.keySet());
	}

	@Override
	public int getCount() {
		return names.size();
	}

	/** 文件夹名称 */
	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.plugin_camera_select_folder, parent, false);
		}
		String name = names.get(position);
		// Every folder's list must hold at least one path. Its first path is the cover, and an
		// empty list throws here.
		List<String> paths = folders.get(name);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.file_image);
		// The tag is set before displayBmp, so a bitmap that arrives late can be checked against
		// the path this reused row now shows.
		imageView.setTag(paths.get(0));
		cache.displayBmp(imageView, paths.get(0), callback);
		((TextView) convertView.findViewById(R.id.name)).setText(name);
		((TextView) convertView.findViewById(R.id.filenum)).setText(String.valueOf(paths.size()));
		return convertView;
	}
}
