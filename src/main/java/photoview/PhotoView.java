package photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.com.minofen.store.util.zoom.ScrollerCompat;
import cn.com.minofen.store.util.zoom.TouchGestureDetector;

/**
 * 可缩放的图片：双指缩放、双击在1x/2x/3x间切换，放大后可拖动和惯性滑动；
 * 图片到了左右边缘时把手势交还给外层的ViewPager翻页。
 */
public class PhotoView extends ImageView implements TouchGestureDetector.OnGestureListener, Runnable {
	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2f;
	private static final float MAX_SCALE = 3f;
	/** 图片适应控件的矩阵、用户缩放拖动的矩阵 */
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private final TouchGestureDetector dragDetector;
	private final GestureDetector tapDetector;
	private final ScrollerCompat scroller;
	private int flingX;
	private int flingY;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setScaleType(ScaleType.MATRIX);
		dragDetector = TouchGestureDetector.create(context, this);
		scroller = ScrollerCompat.create(context);
		tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
				onScale(target / scale, e.getX(), e.getY());
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// ImageView的构造方法里也会调用，那时矩阵还没有创建
		if (suppMatrix != null) {
			resetMatrix();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	/** 换图或控件大小变化：图片居中完整显示，缩放还原 */
	private void resetMatrix() {
		Drawable d = getDrawable();
		baseMatrix.reset();
		suppMatrix.reset();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** 图片当前在控件中的位置 */
	private RectF getDisplayRect() {
		Drawable d = getDrawable();
		displayRect.set(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/** 不让图片离开控件：比控件小的方向居中，比控件大的方向不留空白，然后显示 */
	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		RectF r = getDisplayRect();
		suppMatrix.postTranslate(offset(r.left, r.right, getWidth()), offset(r.top, r.bottom, getHeight()));
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	private static float offset(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		return start > 0 ? -start : end < size ? size - end : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 先由图片处理手势，到了边缘再交给ViewPager（见onScroll）
			getParent().requestDisallowInterceptTouchEvent(true);
			scroller.forceFinished(true);
		}
		tapDetector.onTouchEvent(event);
		return dragDetector.onTouchEvent(event);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		float scale = getScale();
		float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor)) / scale;
		suppMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	@Override
	public void onScroll(float dx, float dy) {
		if (dragDetector.isScaling()) {
			return;
		}
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
		RectF r = getDisplayRect();
		boolean atLeft = r.left > -1;
		boolean atRight = r.right < getWidth() + 1;
		if (atLeft && dx >= 1 || atRight && dx <= -1) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		RectF r = getDisplayRect();
		flingX = Math.round(-r.left);
		flingY = Math.round(-r.top);
		int maxX = Math.max(0, Math.round(r.width() - getWidth()));
		int maxY = Math.max(0, Math.round(r.height() - getHeight()));
		scroller.fling(flingX, flingY, Math.round(velocityX), Math.round(velocityY), 0, maxX, 0, maxY, 0, 0);
		postOnAnimation(this);
	}

	/** 惯性滑动的每一帧 */
	@Override
	public void run() {
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			int y = scroller.getCurrY();
			suppMatrix.postTranslate(flingX - x, flingY - y);
			applyMatrix();
			flingX = x;
			flingY = y;
			postOnAnimation(this);
		}
	}
}
