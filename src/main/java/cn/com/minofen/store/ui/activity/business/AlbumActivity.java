package cn.com.minofen.store.ui.activity.business;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.image.ImageItem;
import cn.com.minofen.store.ui.adapter.AlbumFolderAdapter;
import cn.com.minofen.store.ui.adapter.AlbumImageAdapter;
import cn.com.minofen.store.util.BitmapCache;
import cn.com.minofen.store.util.SelectedImages;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册：列出设备中的图片（可按文件夹查看），选中的图片加入发帖图片，连同已选的最多9张
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * The limit covers images already in SelectedImages plus those chosen here. For example, 6
	 * earlier plus 3 here makes 9.
	 */
	private static final int maxCount = 9;
	private GridView gridView;
	private AlbumImageAdapter pictureAdapter;
	private AlbumFolderAdapter folderAdapter;
	private final List<String> chosen = new ArrayList<String>();
	/**
	 * LinkedHashMap keeps folders in the order first seen, so the folder holding the newest image
	 * comes first.
	 */
	private final Map<String, List<String>> folders = new LinkedHashMap<String, List<String>>();

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		List<String> pictures = queryPictures();
		// The adapter gets the same chosen list, so selection changes reach it on
		// notifyDataSetChanged.
		pictureAdapter = new AlbumImageAdapter(this, pictures, chosen);
		folderAdapter = new AlbumFolderAdapter(this, folders);
		gridView = (GridView) findViewById(R.id.myGrid);
		gridView.setEmptyView(findViewById(R.id.myText));
		gridView.setAdapter(pictureAdapter);
		gridView.setOnItemClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.ok_button).setOnClickListener(this);
	}

	// 按添加时间倒序查询设备图片，并按所在文件夹分组
	private List<String> queryPictures() {
		List<String> pictures = new ArrayList<String>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return pictures;
		}
		while (cursor.moveToNext()) {
			String path = cursor.getString(0);
			pictures.add(path);
			// Folders are keyed by directory name only. Two directories with the same name in
			// different places merge into one entry.
			String folder = new File(path).getParentFile().getName();
			if (!folders.containsKey(folder)) {
				folders.put(folder, new ArrayList<String>());
			}
			folders.get(folder).add(path);
		}
		cursor.close();
		return pictures;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both adapters feed the same grid, so the attached adapter tells a folder tap from an
		// image tap.
		if (parent.getAdapter() == folderAdapter) {
			// 进入文件夹：只显示其中的图片
			pictureAdapter.setPaths(folders.get(folderAdapter.getItem(position)));
			gridView.setAdapter(pictureAdapter);
			return;
		}
		String path = (String) pictureAdapter.getItem(position);
		// Tapping an already chosen image always deselects it, even when the limit is reached.
		if (chosen.contains(path)) {
			chosen.remove(path);
		} else if (SelectedImages.items.size() + chosen.size() >= maxCount) {
			showToast(getString(R.string.only_choose_num));
			return;
		} else {
			chosen.add(path);
		}
		pictureAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:// 文件夹列表
			gridView.setAdapter(folderAdapter);
			break;
		case R.id.cancel:
			closeTopActivity();
			break;
		case R.id.ok_button:
			for (String path : chosen) {
				// Images are decoded only on confirm. A file that fails to decode is skipped, so
				// fewer items than chosen may be added.
				Bitmap bitmap = BitmapCache.decodeFile(path, 1000);
				if (bitmap != null) {
					ImageItem item = new ImageItem();
					item.setBitmap(bitmap);
					SelectedImages.items.add(item);
				}
			}
			closeTopActivity();
			break;
		default:
			break;
		}
	}
}
