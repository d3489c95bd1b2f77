/*
 * Turns a tab selection into a page change, moving HistoryLiveActivity's viewPager to the same
 * index as the chosen tab.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.main.OnTabSelectListener;

class HistoryTabListener implements OnTabSelectListener {
    final HistoryLiveActivity owner;

    HistoryTabListener(HistoryLiveActivity historyLiveActivity) {
        owner = historyLiveActivity;
    }

    @Override
    public void onTabSelected(int position) {
        owner.viewPager.setCurrentItem(position);
    }
}
