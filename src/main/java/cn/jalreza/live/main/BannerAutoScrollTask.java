package cn.jalreza.live.main;

/**
 * Reposts itself every 3000 ms through the fragment handler, so the banner keeps cycling until the
 * handler or task is cleared.
 */
class BannerAutoScrollTask implements Runnable {
	final HomeFragment home;
	
	BannerAutoScrollTask(HomeFragment fragment) {
		home = fragment;
	}
	
	@Override
	public void run() {
		// Advance to the next page, wrapping around after the last one
		if (home.topViewPager != null) {
			home.topViewPager.setCurrentItem(
					home.topViewPager.getCurrentItem() == home.indexDots.size() - 1 ? 0 : home.topViewPager.getCurrentItem() + 1);
		}
		// Rescheduling stops once handler or autoScrollTask is nulled, which ends the loop.
		if (home.handler != null && home.autoScrollTask != null) {
			home.handler.postDelayed(home.autoScrollTask, 3000);
		}
	}
}
