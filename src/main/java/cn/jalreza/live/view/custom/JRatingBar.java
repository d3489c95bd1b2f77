package cn.jalreza.live.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RatingBar;

/*******************************************************************
 * JRatingBar可以通过RatingChangeListener监听对RatingBar的改变
 ******************************************************************/
public class JRatingBar extends RatingBar {
	// 评分变动事件监听
	private RatingChangeListener changeListener;
	
	public JRatingBar(Context context) {
		super(context);
	}
	public JRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public JRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The listener is notified only on ACTION_MOVE, with the rating read before super handles
		// this event, so it can trail the latest move; taps and ACTION_UP do not notify it.
		switch(event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if(changeListener != null) {
				changeListener.onRatingChanged(this.getRating());
			}
			break;
		}
		// Always delegates so the bar still updates its rating.
		return super.onTouchEvent(event);
	}
	/**
	 * 评分变动事件监听
	 */
	public void setOnRatingBarChange(RatingChangeListener listener) {
		this.changeListener = listener;
	}
}
