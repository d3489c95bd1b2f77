/*
 * Stops offlineFragment refreshing, reached through three owner links starting at the
 * HistoryOfflineFooterPullEndThread it was built with.
 */
package cn.jalreza.live.more;

class HistoryOfflineFooterPullEndRunnable implements Runnable {
    final HistoryOfflineFooterPullEndThread owner;

    HistoryOfflineFooterPullEndRunnable(HistoryOfflineFooterPullEndThread thread) {
        owner = thread;
    }

    @Override
    public void run() {
        owner.owner.owner.offlineFragment.stopRefreshing();
    }
}
