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
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指压下屏幕
                titleView.arrowView.setImageResource(titleView.imageResIds[0]);
                titleView.titleText.setTextColor(titleView.textColors[0]);
                break;
            case MotionEvent.ACTION_MOVE://手指在控件上移动
                break;
            case MotionEvent.ACTION_UP://手指离开屏幕
                titleView.arrowView.setImageResource(titleView.imageResIds[1]);
                titleView.titleText.setTextColor(titleView.textColors[1]);
                if (titleView.listener != null)
                    titleView.listener.onTitleRelease(titleView);
                break;
            default:
                titleView.arrowView.setImageResource(titleView.imageResIds[1]);
                titleView.titleText.setTextColor(titleView.textColors[1]);
                break;
        }
        return true;
    }

}
