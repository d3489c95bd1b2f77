package cn.jalreza.live.swipeback;

import android.app.Activity;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 滑动返回
 * Holds the screen's content. A drag that starts at a tracked edge moves the content with the
 * finger; released past a third of the width, or flung that way, it closes the screen, otherwise
 * the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {
	/**
	 * Required, because a screen is closed by calling finish() on it once a swipe passes the
	 * threshold.
	 */
	final Activity activity;
	final ViewDragHelper dragHelper;

	public SwipeBackLayout(Activity activity) {
		super(activity);
		this.activity = activity;
		dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
	}

	/**
	 * 设置可以滑动返回的边缘：ViewDragHelper.EDGE_LEFT (1) 左边，EDGE_RIGHT (2) 右边
	 */
	public void setEdgeTrackingEnabled(int edgeFlags) {
		dragHelper.setEdgeTrackingEnabled(edgeFlags);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		dragHelper.processTouchEvent(ev);
		// Always true, so once this layout has a gesture, the rest of it keeps arriving here and
		// reaches the drag helper.
		return true;
	}

	@Override
	public void computeScroll() {
		// After a short release, each frame moves the content one step back and asks for the next
		// frame.
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}

	static class SwipeDragCallback extends ViewDragHelper.Callback {
		final SwipeBackLayout layout;

		SwipeDragCallback(SwipeBackLayout layout) {
			this.layout = layout;
		}

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Only a drag from a tracked edge moves the content; see onEdgeDragStarted.
			return false;
		}

		@Override
		public void onEdgeDragStarted(int edgeFlags, int pointerId) {
			if (layout.getChildCount() > 0) {
				// Only the first child moves. With no child, an edge drag does nothing.
				layout.dragHelper.captureChildView(layout.getChildAt(0), pointerId);
			}
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return layout.getWidth();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			// Moves only away from the left edge, by at most the width.
			return Math.min(Math.max(left, 0), layout.getWidth());
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// Example: on a layout 1080 px wide the content must be more than 360 px from the
			// left, unless it is flung right faster than the helper's minimum velocity.
			if (releasedChild.getLeft() > layout.getWidth() / 3 || xvel > layout.dragHelper.getMinVelocity()) {
				layout.activity.finish();
			} else {
				layout.dragHelper.settleCapturedViewAt(0, 0);
				layout.invalidate();
			}
		}
	}
}
