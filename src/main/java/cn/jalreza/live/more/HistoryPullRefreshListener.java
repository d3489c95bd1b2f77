package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.PullToRefreshView;

/**
 * Both pull directions end only the offline fragment's refresh, after a delay.
 */
class HistoryPullRefreshListener implements PullRefreshListener {
    final HistoryLiveActivity owner;

    HistoryPullRefreshListener(HistoryLiveActivity historyLiveActivity) {
        owner = historyLiveActivity;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull starts the bottom thread and a footer pull starts the top thread; both do
        // the same thing.
        new ListBottomRefreshThread(this).start();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        new ListTopRefreshThread(this).start();
    }
}
