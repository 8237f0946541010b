/*
 * Supplies prebuilt guide page views to a ViewPager, adding each view to the pager when it is
 * created and removing it when it is destroyed. The last page gets a GuideEnterListener, so
 * tapping it leaves the guide.
 */
package cn.com.minofen.store.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.minofen.store.base.BaseActivity;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	private List<View> pageViews;
	BaseActivity activity;
	/**
	 * Stays 0 when pageViews is null. For an empty list it becomes -1, which no position matches,
	 * so no listener is attached.
	 */
	private int lastPageIndex;

	public GuidePagerAdapter(BaseActivity activity, List<View> pageViews) {
		this.pageViews = pageViews;
		this.activity = activity;
		if (pageViews != null) {
			lastPageIndex = pageViews.size() - 1;
		}
	}

	@Override
	public int getCount() {
		return pageViews == null ? 0 : pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(pageViews.get(position));
		// tapping the last guide page leaves the guide
		if (position == lastPageIndex) {
			pageViews.get(position).setOnClickListener(new GuideEnterListener(this));
		}
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(pageViews.get(position));
	}

}
