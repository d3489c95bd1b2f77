package cn.jalreza.live.view.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套在其它可滑动View中的ViewPager
 * A horizontal drag that starts on it pages it instead of its parents; a drag that turns out to be
 * vertical is handed back to them.
 */
public class ChildViewPager extends ViewPager {
	private float downX, downY;

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// Every touch starts with the parents barred from intercepting, so a horizontal drag
			// stays with this pager.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the down point. Once the drag is more vertical than horizontal, the
			// parents may take it and scroll.
			if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
