package cn.com.minofen.store.ui.activity.business;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.image.ImageItem;
import cn.com.minofen.store.util.SelectedImages;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片预览：左右翻页，可删除当前这张
 */
public class GalleryActivity extends BaseActivity implements View.OnClickListener {
	int currentIndex;
	private ViewPager pager;
	private final List<ImageView> pages = new ArrayList<ImageView>();
	private GalleryAdapter adapter;

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		findViewById(R.id.gallery_back).setOnClickListener(this);
		findViewById(R.id.gallery_del).setOnClickListener(this);
		// pages is built in the same order as SelectedImages.items, so index i refers to the same
		// image in both lists.
		for (ImageItem item : SelectedImages.items) {
			ImageView page = new ImageView(this);
			page.setImageBitmap(item.getBitmap());
			pages.add(page);
		}
		pager = (ViewPager) findViewById(R.id.gallery);
		pager.setOnPageChangeListener(new GalleryPageChangeListener(this));
		adapter = new GalleryAdapter();
		pager.setAdapter(adapter);
		currentIndex = getIntent().getIntExtra("position", 0);
		pager.setCurrentItem(currentIndex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gallery_back:
			closeTopActivity();
			break;
		case R.id.gallery_del:// 删除当前图片，删完即返回
			// items and pages are removed at the same index, and count is decremented, so all
			// three stay in step.
			SelectedImages.items.remove(currentIndex);
			SelectedImages.count--;
			pages.remove(currentIndex);
			if (pages.isEmpty()) {
				closeTopActivity();
				return;
			}
			adapter.notifyDataSetChanged();
			// The pager may move after a removal. Re-read its position so the next delete hits the
			// page actually shown.
			currentIndex = pager.getCurrentItem();
			break;
		default:
			break;
		}
	}

	class GalleryAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		// 已删除的页不在列表中，翻页器随之移除
		@Override
		public int getItemPosition(Object object) {
			int index = pages.indexOf(object);
			// POSITION_NONE makes the pager drop the removed view. The remaining pages report
			// their new index and shift into place.
			return index < 0 ? POSITION_NONE : index;
		}
	}
}
