/*
 * Keeps GalleryActivity.currentIndex equal to the page the ViewPager last selected. Scroll offsets
 * and scroll-state changes are ignored, so the index changes only when a page is selected.
 */
package cn.com.minofen.store.ui.activity.business;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
	final GalleryActivity activity;

	GalleryPageChangeListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageScrollStateChanged(int value) { }
}
