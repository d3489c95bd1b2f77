/*
 * Stops the offline fragment's refresh spinner; HistoryOfflineHeaderPullEndThread runs it on the
 * UI thread.
 */
package cn.jalreza.live.more;

class HistoryOfflineHeaderPullEndRunnable implements Runnable {
    final HistoryOfflineHeaderPullEndThread owner;

    HistoryOfflineHeaderPullEndRunnable(HistoryOfflineHeaderPullEndThread thread) {
        owner = thread;
    }

    @Override
    public void run() {
        // Reaches the activity through the thread and its listener.
        owner.owner.owner.offlineFragment.stopRefreshing();
    }

}
