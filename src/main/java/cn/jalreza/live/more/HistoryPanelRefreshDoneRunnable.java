package cn.jalreza.live.more;

/**
 * Runs on the UI thread and ends the history fragment's refresh animation.
 */
class HistoryPanelRefreshDoneRunnable implements Runnable {
    final HistoryPanelRefreshThread owner;

    HistoryPanelRefreshDoneRunnable(HistoryPanelRefreshThread historyPanelRefreshThread) {
        owner = historyPanelRefreshThread;
    }

    @Override
    public void run() {
        owner.owner.activity.historyFragment.stopRefreshing();
    }

}
