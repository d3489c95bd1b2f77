/*
 * Closes the user-center screen when the title action is released; a click on the title by itself
 * does nothing.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

/**
 * 关闭
 *
 */
class UserCenterCloseListener implements TitleActionListener {

	final UserCenterActivity activity;

	UserCenterCloseListener(UserCenterActivity activity) {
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
