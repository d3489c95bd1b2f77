package cn.jalreza.live.more;

import android.support.v4.view.ViewPager;

/**
 * Moves the tab indicator to the page swiped to; only source 0 has a tab switcher.
 */
class HistoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final HistoryLiveActivity owner;

    HistoryPageChangeListener(HistoryLiveActivity historyLiveActivity) {
        owner = historyLiveActivity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (owner.tabSwitcher != null) {
            owner.tabSwitcher.setNavigationIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
