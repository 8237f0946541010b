/*
 * Wraps a fling animator behind one API: Scroller before Gingerbread, OverScroller from
 * Gingerbread on. Callers start motion with fling. On each frame they poll computeScrollOffset and
 * read getCurrX and getCurrY while it returns true. forceFinished stops the motion. Each instance
 * holds its own animator, so it tracks one fling at a time.
 */
package cn.com.minofen.store.util.zoom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerCompat {

	public static ScrollerCompat create(Context context) {
		// OverScroller needs API 9, so older devices take the plain Scroller path; e.g. API 8 gets
		// ScrollerImpl, while API 9 and up get OverScrollerImpl.
		return (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) ? new ScrollerImpl(context) : new OverScrollerImpl(context);
	}

	public abstract boolean computeScrollOffset();

	/**
	 * overX and overY give how far the position may run past the min and max bounds.
	 */
	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract int getCurrX();

	public abstract int getCurrY();

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static class OverScrollerImpl extends ScrollerCompat {
		private OverScroller scroller;

		public OverScrollerImpl(Context context) {
			scroller = new OverScroller(context);
		}

		@Override
		public boolean computeScrollOffset() {
			return scroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
		}

		@Override
		public void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		@Override
		public int getCurrX() {
			return scroller.getCurrX();
		}

		@Override
		public int getCurrY() {
			return scroller.getCurrY();
		}

	}

	private static class ScrollerImpl extends ScrollerCompat {
		private Scroller scroller;

		public ScrollerImpl(Context context) {
			scroller = new Scroller(context);
		}

		@Override
		public boolean computeScrollOffset() {
			return scroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
			// Scroller's fling has no overscroll arguments, so overX and overY are dropped on this
			// path.
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		}

		@Override
		public void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		@Override
		public int getCurrX() {
			return scroller.getCurrX();
		}

		@Override
		public int getCurrY() {
			return scroller.getCurrY();
		}
	}
}
