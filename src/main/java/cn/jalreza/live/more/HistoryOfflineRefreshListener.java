/*
 * Handles pulls on the offline list by starting a thread that waits 800 ms and then posts a
 * runnable to the UI thread. No data is requested here.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.PullToRefreshView;

class HistoryOfflineRefreshListener implements PullRefreshListener {
    final HistoryLiveActivity owner;

    HistoryOfflineRefreshListener(HistoryLiveActivity historyLiveActivity) {
        owner = historyLiveActivity;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Each pull direction starts its own thread; both do the same thing.
        new HistoryOfflineHeaderPullEndThread(this).start();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        new HistoryOfflineFooterPullEndThread(this).start();
    }
}
