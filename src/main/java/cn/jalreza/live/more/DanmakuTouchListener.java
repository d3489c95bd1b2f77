/*
 * Routes touches on the danmaku view into the activity's gesture detector. The return value tells
 * Android whether the touch was consumed.
 */
package cn.jalreza.live.more;

import android.view.MotionEvent;
import android.view.View;

class DanmakuTouchListener implements View.OnTouchListener {

	final VideoPlayerActivity activity;

	DanmakuTouchListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return activity.gestureDetector.onTouchEvent(motionEvent);
	}
}
