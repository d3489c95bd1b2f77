/*
 * Switches SearchLiveActivity's viewPager to the page matching the tapped tab: tab 0 shows page 0,
 * tab 1 page 1.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.main.OnTabSelectListener;

class SearchTabListener implements OnTabSelectListener {
   final SearchLiveActivity activity;

   SearchTabListener(SearchLiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabSelected(int index) {
      this.activity.viewPager.setCurrentItem(index);
   }
}
