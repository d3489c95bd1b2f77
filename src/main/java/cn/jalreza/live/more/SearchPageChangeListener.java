package cn.jalreza.live.more;

import android.support.v4.view.ViewPager;

/**
 * Moves the tab indicator to the page swiped to, so the tabs follow the pager.
 */
class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
   final SearchLiveActivity activity;

   SearchPageChangeListener(SearchLiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float offset, int offsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // The page position is used as the tab index, so the pages and tabs must be in the same
      // order. Scroll progress is ignored.
      this.activity.tabSwitcher.setNavigationIndex(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
