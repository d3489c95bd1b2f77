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
		// Super updates the rating first, so the listener gets the one this move or lift set; a
		// tap notifies it on ACTION_UP.
		boolean handled = super.onTouchEvent(event);
		switch(event.getAction()) {
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if(changeListener != null) {
				changeListener.onRatingChanged(this.getRating());
			}
			break;
		}
		return handled;
	}
	/**
	 * 评分变动事件监听
	 */
	public void setOnRatingBarChange(RatingChangeListener listener) {
		this.changeListener = listener;
	}
}
