/*
 * Closes the skin screen when the title action is released; a click on the title by itself is
 * ignored.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

/**
 * 皮肤关闭事件
 *
 */
class SkinCloseListener  implements TitleActionListener {

	final SkinActivity activity;

	SkinCloseListener(SkinActivity activity) {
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
