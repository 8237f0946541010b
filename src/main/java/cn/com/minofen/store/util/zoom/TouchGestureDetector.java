package cn.com.minofen.store.util.zoom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Base for the drag, fling and (on newer platforms) pinch detectors; subclasses call the listener,
 * so it must be non-null.
 */
public abstract class TouchGestureDetector {
	OnGestureListener listener;

	/**
	 * Picks the detector by platform level: before Eclair only one pointer is read, Eclair adds
	 * tracking of the active pointer, and Froyo and later also detect pinch scaling.
	 */
	public static TouchGestureDetector create(Context context, OnGestureListener listener) {
		int sdkVersion = Build.VERSION.SDK_INT;
		TouchGestureDetector detector;

		if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
			detector = new BaseGestureDetector(context);
		} else if (sdkVersion < Build.VERSION_CODES.FROYO) {
			detector = new PointerTrackingDetector(context);
		} else {
			detector = new ScaleTrackingDetector(context);
		}

		// Only this factory sets the listener, so detectors should be made through create.
		detector.listener = listener;
		return detector;
	}

	public abstract boolean isScaling();

	public abstract boolean onTouchEvent(MotionEvent event);

	private static class BaseGestureDetector extends TouchGestureDetector {
		private VelocityTracker velocityTracker;
		private boolean dragging;
		float lastX;
		float lastY;

		final float touchSlop;
		final float minFlingVelocity;

		public BaseGestureDetector(Context context) {
			ViewConfiguration configuration = ViewConfiguration.get(context);
			minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
			touchSlop = configuration.getScaledTouchSlop();
		}

		float getEventX(MotionEvent event) {
			return event.getX();
		}

		float getEventY(MotionEvent event) {
			return event.getY();
		}

		@Override
		public boolean isScaling() {
			return false;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The raw action is compared, so pointer-down and pointer-up events that carry index
			// bits match no case and are ignored here.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					velocityTracker = VelocityTracker.obtain();
					velocityTracker.addMovement(event);

					lastX = getEventX(event);
					lastY = getEventY(event);
					dragging = false;
					break;

				case MotionEvent.ACTION_MOVE: {
					float x = getEventX(event);
					float y = getEventY(event);
					float dx = x - lastX;
					float dy = y - lastY;

                    // Until the slop is exceeded, lastX and lastY stay at the down point, so the
                    // first scroll delta covers the whole distance. With slop 8 and two 5 px moves
                    // in x, the first move is ignored and the second gives onScroll(10, 0).
                    if( !dragging ) {
						// Use Pythagoras to see if drag length is larger than touch slop
						dragging = FloatMath.sqrt( (dx * dx) + (dy * dy) ) >= touchSlop;
                    }
                    if( dragging ) {
                        listener.onScroll( dx, dy );
						lastX = x;
						lastY = y;
                        if( velocityTracker != null )
                            velocityTracker.addMovement( event );
                    }
					break;
				}

				case MotionEvent.ACTION_CANCEL:
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
					break;

				case MotionEvent.ACTION_UP: {
					if (dragging && velocityTracker != null) {
						lastX = getEventX(event);
						lastY = getEventY(event);

						// Compute velocity in pixels per second
						velocityTracker.addMovement(event);
						velocityTracker.computeCurrentVelocity(1000);

						final float vX = velocityTracker.getXVelocity();
						final float vY = velocityTracker.getYVelocity();

						// If the velocity is greater than minVelocity, call listener
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)
							listener.onFling(lastX, lastY, -vX, -vY);
					}

					// Recycle Velocity Tracker
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
					break;
				}
			}

			// Every event is consumed, so the view keeps receiving the rest of the gesture after
			// the down event.
			return true;
		}

	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	private static class PointerTrackingDetector extends BaseGestureDetector {
		// -1 means no active pointer
		private int activePointerId = -1;
		private int activePointerIndex = 0;

		public PointerTrackingDetector(Context context) {
			super(context);
		}

		@Override
		float getEventX(MotionEvent event) {
			// getX(index) throws when findPointerIndex returned -1 for a pointer that is gone; the
			// first pointer is used instead.
			try {
				return event.getX(activePointerIndex);
			} catch (Exception e) {
				return event.getX();
			}
		}

		@Override
		float getEventY(MotionEvent event) {
			try {
				return event.getY(activePointerIndex);
			} catch (Exception e) {
				return event.getY();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					activePointerId = event.getPointerId(0);
					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					activePointerId = -1;
					break;

				case MotionEvent.ACTION_POINTER_UP:
					// Index of the pointer that is leaving, taken from the index bits of the
					// action.
					final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					final int pointerId = event.getPointerId(pointerIndex);

					if (pointerId == activePointerId) {
						// This was our active pointer going up. Choose a new
						// active pointer and adjust accordingly.
						final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
						activePointerId = event.getPointerId(newPointerIndex);

						lastX = event.getX(newPointerIndex);
						lastY = event.getY(newPointerIndex);
					}
					break;
			}
			// Recomputed on every event because pointer indices shift as pointers come and go.
			// With no active pointer, the index of id 0 is looked up.
			activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

			return super.onTouchEvent(event);
		}
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private static class ScaleTrackingDetector extends PointerTrackingDetector {
		/**
		 * Field initializers run before the constructor body, so this listener exists when
		 * scaleDetector is built.
		 */
		private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureListener(this);

		private final ScaleGestureDetector scaleDetector;

		public ScaleTrackingDetector(Context context) {
			super(context);
			scaleDetector = new ScaleGestureDetector(context, scaleListener);
		}

		@Override
		public boolean isScaling() {
			return scaleDetector.isInProgress();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Forward the event to the scale detector
			scaleDetector.onTouchEvent(event);
			return super.onTouchEvent(event);
		}
	}

	public interface OnGestureListener {
		/**
		 * On drag
		 * 
		 * @param dx
		 *            Change in x since last drag event
		 * @param dy
		 *            Change in y since last drag event
		 */
		void onScroll(float dx, float dy);

		/**
		 * On flick
		 * 
		 * @param startX
		 *            Start x point
		 * @param startY
		 *            Start y point
		 * @param velocityX
		 *            Velocity in pixels/second at x direction
		 * @param velocityY
		 *            Velocity in pixels/second at y direction
		 */
		void onFling(float startX, float startY, float velocityX, float velocityY);

		/**
		 * On scale
		 * 
		 * @param scaleFactor
		 *            Factor by which the scale should change
		 * @param focusX
		 *            The focal pointer where the zoom should happen
		 * @param focusY
		 */
		void onScale(float scaleFactor, float focusX, float focusY);
	}
}
