package cn.jalreza.live.main;

import android.support.v4.view.ViewPager;

/**
 * Keeps the bottom navigation bar on the tab of the page shown, whether it was swiped to or tapped.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The page position is used directly as the tab index, so the page order and the tab order
		// must match.
		activity.navigationBar.setNavigationIndex(position);
	}
}
