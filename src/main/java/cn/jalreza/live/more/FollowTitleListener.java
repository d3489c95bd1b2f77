/*
 * Finishes FollowLiveActivity when the title is released; the press itself does nothing, so only
 * the end of the touch closes the screen.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

/**
 * 关注的直播间点击返回事件
 *
 */
class FollowTitleListener implements TitleActionListener {

	final FollowLiveActivity activity;

	FollowTitleListener(FollowLiveActivity activity) {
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
