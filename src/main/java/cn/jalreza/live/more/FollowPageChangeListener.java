package cn.jalreza.live.more;

import android.support.v4.view.ViewPager;

/**
 * Moves the tab indicator to the page swiped to; page 0 is online, 1 offline.
 */
class FollowPageChangeListener implements ViewPager.OnPageChangeListener {

	final FollowLiveActivity activity;

	FollowPageChangeListener(FollowLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only the selection is forwarded; scroll progress is ignored, so the indicator jumps
		// instead of tracking the swipe.
		activity.tabSwitcher.setNavigationIndex(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
