/*
 * Forwards a tab selection to the followed-rooms activity's ViewPager, so tapping tab N shows page
 * N.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.main.OnTabSelectListener;

/**
 * 关注的直播间翻页
 *
 */
class FollowTabListener implements OnTabSelectListener {

	final FollowLiveActivity activity;

	FollowTabListener(FollowLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int position) {
		activity.viewPager.setCurrentItem(position);
	}
}
