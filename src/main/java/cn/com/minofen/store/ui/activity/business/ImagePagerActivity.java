/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent's "images" extra. It
 * opens at "image_index", or after recreation at the saved "STATE_POSITION". onCreate builds one
 * set of display options shared by all pages, attaches the inner adapter, links the circle
 * indicator to the pager and wires the back button. The adapter inflates one page per URL and
 * hands it to the shared image loader with those options and a listener holding that page's
 * progress bar. The current page index is written out on save so a recreated screen returns to the
 * same page.
 */
package cn.com.minofen.store.ui.activity.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import photoview.PhotoView;

import weight.viewpagerindicator.CirclePageIndicator;
import weight.viewpagerindicator.HackyViewPager;

public class ImagePagerActivity extends BaseActivity{
	HackyViewPager pager;
	CirclePageIndicator indicator;
	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private LinearLayout backButton;
	@Override
	protected BaseActivity self() {
		return this;
	}
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_pager_ac);
		Bundle bundle = getIntent().getExtras();
		String[] imgUrls = bundle.getStringArray("images");
		int pagerPosition = bundle.getInt("image_index", 0);
		// A saved position overrides the intent index, so a recreated screen keeps the page the
		// user had swiped to rather than jumping back to the one it first opened on.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		// Every page uses these options: an empty URL shows icon_empty and a failed load shows
		// icon_error. Results are cached in memory and on disk, and each bitmap fades in over 300
		// ms.
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.icon_empty)
		.showImageOnFail(R.drawable.icon_error)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_8888)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		pager = (HackyViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(imgUrls, this));
		pager.setCurrentItem(pagerPosition);
		initImageLoader(this);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		backButton = (LinearLayout)findViewById(R.id.ll_back);
		backButton.setOnClickListener(new ImagePagerCloseListener(this));
	}
	public void initImageLoader(Context context) {
		// Replaces the global loader configuration. LIFO order serves the most recently requested
		// page first, only one size of each image is kept in the memory cache, and disk cache
		// files are named by an MD5 hash of the URL.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

	class ImagePagerAdapter extends PagerAdapter {

		private String[] imageUrls;
		Context context;

		private LayoutInflater inflater;

		ImagePagerAdapter(String[] imageUrls, Context context) {
			this.imageUrls = imageUrls;
			this.context = context;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			// One page per URL; a launching intent without an "images" array leaves imageUrls null
			// and this call throws.
			return imageUrls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// The page is inflated unattached and then added explicitly below. The returned layout
			// is the key object that isViewFromObject compares and destroyItem removes.
			final View imageLayout = inflater.inflate(R.layout.image_page_item, view, false);
			PhotoView mImageView = (PhotoView) imageLayout.findViewById(R.id.image);
			final ProgressBar bar = (ProgressBar) imageLayout.findViewById(R.id.loading);
			imageLoader.displayImage(imageUrls[position], mImageView,imageOptions,new ImagePagerImageLoadingListener(this, bar));
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key returned by instantiateItem is the page view itself, so identity comparison
			// is enough.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	

}
