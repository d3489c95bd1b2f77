/*
 * Forwards a click to the title view's titleClickListener field, passing the title view itself
 * rather than the view that was clicked.
 */
package cn.jalreza.live.view.custom;

import android.view.View;

class TitleClickListener implements View.OnClickListener {

    final TitleView titleView;

    TitleClickListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // The listener field is read on each click, so a listener set or cleared later still takes
        // effect; with none set, the click is dropped.
        if (titleView.titleClickListener != null) {
            titleView.titleClickListener.onTitleClick(titleView);
        }
    }
}
