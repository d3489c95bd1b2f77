/*
 * Switches the title view's return icon and text color between a pressed look and a released look
 * as touch events arrive. It also tells the title view's listener when the finger lifts. The title
 * view owns the arrays and views; this class only reads them.
 */
package cn.jalreza.live.view.custom;

import android.view.MotionEvent;
import android.view.View;

class TitleTouchListener implements View.OnTouchListener {

    final TitleView titleView;

    TitleTouchListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 0 of iconResIds and textColors is the pressed look and index 1 the released look,
        // so both arrays need at least two entries.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指压下屏幕
                titleView.returnIcon.setImageResource(titleView.iconResIds[0]);
                titleView.returnText.setTextColor(titleView.textColors[0]);
                break;
            case MotionEvent.ACTION_MOVE://手指在控件上移动
                break;
            case MotionEvent.ACTION_UP://手指离开屏幕
                titleView.returnIcon.setImageResource(titleView.iconResIds[1]);
                titleView.returnText.setTextColor(titleView.textColors[1]);
                // Only a real lift reports onTitleRelease; a cancel takes the default branch and
                // restores the look without telling the listener.
                if (titleView.titleClickListener != null)
                    titleView.titleClickListener.onTitleRelease(titleView);
                break;
            default:
                titleView.returnIcon.setImageResource(titleView.iconResIds[1]);
                titleView.returnText.setTextColor(titleView.textColors[1]);
                break;
        }
        // Returning true consumes every event, so this view's own onTouchEvent, and any click
        // detection it would do, never runs.
        return true;
    }

}
