package cn.com.minofen.store.util.zoom;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step of the platform ScaleGestureDetector to the owning detector's listener
 * as a scale factor around the focal point.
 */
class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
	private final TouchGestureDetector detector;

	ScaleGestureListener(TouchGestureDetector detector) {
		this.detector = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector) {
		// Each factor is relative to the previous step, so the listener multiplies them: two steps
		// of 1.1 give 1.21.
		detector.listener.onScale(scaleDetector.getScaleFactor(), scaleDetector.getFocusX(), scaleDetector.getFocusY());
		// true: the next factor is measured from this step
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
		// Returning true starts the gesture. Returning false would make the detector ignore it.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector) {
	}
}
