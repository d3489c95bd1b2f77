/*
 * Keeps the banner indicator dots in step with the selected page by reading and writing
 * HomeFragment's indexDots, currentIndex and handler. Each page change also restarts the
 * auto-scroll countdown.
 */
package cn.jalreza.live.main;

import android.support.v4.view.ViewPager;

import cn.jalreza.live.view.custom.BannerIndicator;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment home;
	
	BannerPageChangeListener(HomeFragment fragment) {
		home = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageSelected(int index) {
		// Reselecting the current page returns early; without this check the same dot would be
		// filled and then unfilled, leaving none lit.
		if (index < 0 || index > home.indexDots.size() - 1 || home.currentIndex == index) {
			return;
		}
		
		((BannerIndicator) home.indexDots.get(index)).setFilled(true);
		((BannerIndicator) home.indexDots.get(home.currentIndex)).setFilled(false);
		home.currentIndex = index;
		
		// Restart the auto-scroll countdown after a page change
		if (home.handler != null) {
			// Removing the pending task before posting again keeps a single timer, so manual
			// swipes don't stack several scroll tasks.
			home.handler.removeCallbacks(home.autoScrollTask);
			home.handler.postDelayed(home.autoScrollTask, 3000);
		}
	}
}
