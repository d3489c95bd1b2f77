/*
 * Closes the settings screen when the title action is released; a click on the title by itself
 * does nothing.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

/**
 * 返回
 *
 */
class SettingCloseListener implements TitleActionListener {

	final SettingActivity activity;

	SettingCloseListener(SettingActivity activity) {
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
