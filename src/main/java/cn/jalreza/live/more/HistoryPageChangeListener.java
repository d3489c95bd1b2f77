package cn.jalreza.live.more;

/**
 * Moves the view pager to the selected tab; the tab and page positions must match.
 */
class HistoryPageChangeListener implements OnTabSelectListener {
    final HistoryLiveActivity owner;

    HistoryPageChangeListener(HistoryLiveActivity historyLiveActivity) {
        owner = historyLiveActivity;
    }

    @Override
    public void onTabSelected(int position) {
        owner.viewPager.setCurrentItem(position);
    }
}
