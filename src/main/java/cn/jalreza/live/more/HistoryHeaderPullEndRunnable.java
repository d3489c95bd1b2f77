/*
 * Stops historyFragment refreshing, reaching the activity through the owning
 * HistoryHeaderPullEndThread and its owner.
 */
package cn.jalreza.live.more;

class HistoryHeaderPullEndRunnable implements Runnable {
    final HistoryHeaderPullEndThread owner;

    HistoryHeaderPullEndRunnable(HistoryHeaderPullEndThread thread) {
        owner = thread;
    }

    @Override
    public void run() {
        owner.owner.activity.historyFragment.stopRefreshing();
    }

}
