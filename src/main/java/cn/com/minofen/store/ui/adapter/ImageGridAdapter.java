/*
 * Adapts a list of image URL strings to grid cells, each holding one ImageView that ImageLoader
 * fills, with icon_stub passed alongside the URL. getCount and getItem read the list passed to the
 * constructor.
 */
package cn.com.minofen.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.minofen.store.R;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.imageview.ImageHelper;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private Context                  context;
	private LayoutInflater           inflater;
	private List<String>    items;
	ImageHelper imageHelper = new ImageHelper();
	public ImageGridAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The position is returned as the id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// convertView is not reused: a new item view is inflated on every call
		RelativeLayout layout = null;
		if (layout == null) {
			// Inflating with a null parent means the root's XML layout attributes are not applied
			// as layout params.
			layout = (RelativeLayout) inflater.inflate(R.layout.main_gridview_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) layout.findViewById(R.id.main_gridview_imageView);
			layout.setTag(holder);
		} else {
			holder = (ViewHolder) layout.getTag();
		}
		// Because each call builds a fresh cell, every scroll that shows a cell loads its image
		// through ImageLoader again.
		ImageLoader.displayImage(context, items.get(position),
				R.drawable.icon_stub, holder.imageView);
		
		return layout;
	}


	
	/**
	 * Being static, the holder keeps no reference to the adapter.
	 */
	private static class ViewHolder {
		private ImageView imageView;
	}
	
}
