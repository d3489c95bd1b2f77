/*
 * Closes the source screen when the title action is released; a click on the title by itself does
 * nothing.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

/**
 * 返回事件
 *
 *
 */
class SourceCloseListener implements TitleActionListener {

	final SourceActivity activity;

	SourceCloseListener(SourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleClick(View view) {
		 
	}

	@Override
	public void onTitleRelease(View view) {
		activity.finish();
	}
}
