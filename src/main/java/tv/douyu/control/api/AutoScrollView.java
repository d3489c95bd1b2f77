/*
 * A ScrollView that passes each onOverScrolled call to one optional listener, with the new scroll
 * offsets and whether each axis hit its limit.
 */
package tv.douyu.control.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AutoScrollView extends ScrollView {
	public AutoScrollView(Context context) {
		super(context);
	}

	public AutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected OnScrolledLisenter scrolled;

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		// The super call runs first, so the scroll position is applied before the listener hears
		// of it.
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		if (scrolled != null)
			scrolled.onScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	/**
	 * Replaces any earlier listener; passing null stops the reports.
	 */
	public void setOnScrolledLisenter(OnScrolledLisenter l) {
		scrolled = l;
	}

	public static interface OnScrolledLisenter {
		public void onScrolled(int scrollX, int scrollY, boolean clampedX,
				boolean clampedY);
	}
}
