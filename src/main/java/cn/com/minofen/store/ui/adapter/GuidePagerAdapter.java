package cn.com.minofen.store.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.minofen.store.base.BaseActivity;

import java.util.List;

/**
 * Pager over a fixed list of guide pages; a tap on the last page leaves the guide.
 */
public class GuidePagerAdapter extends PagerAdapter {
	private List<View> pageViews;
	BaseActivity activity;
	private int lastPageIndex;

	public GuidePagerAdapter(BaseActivity activity, List<View> pageViews) {
		this.pageViews = pageViews;
		this.activity = activity;
		// A null list keeps lastPageIndex at 0, and getCount then reports no pages.
		if (pageViews != null) {
			lastPageIndex = pageViews.size() - 1;
		}
	}

	@Override
	public int getCount() {
		return pageViews == null ? 0 : pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(View view, int arg1) {
		((ViewPager) view).addView(pageViews.get(arg1));
		// tapping the last guide page leaves the guide
		if (arg1 == lastPageIndex) {
			// The listener is attached every time the last page is created; each call replaces the
			// previous one.
			pageViews.get(arg1).setOnClickListener(new GuideEnterListener(this));
		}
		return pageViews.get(arg1);
	}

	@Override
	public void destroyItem(View view, int arg1, Object object) {
		((ViewPager) view).removeView(pageViews.get(arg1));
	}

}
