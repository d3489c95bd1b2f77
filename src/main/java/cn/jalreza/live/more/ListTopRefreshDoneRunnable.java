package cn.jalreza.live.more;

/**
 * Runs on the UI thread and ends the offline fragment's refresh.
 */
class ListTopRefreshDoneRunnable implements Runnable {
    final ListTopRefreshThread owner;

    ListTopRefreshDoneRunnable(ListTopRefreshThread listTopRefreshThread) {
        owner = listTopRefreshThread;
    }

    @Override
    public void run() {
        owner.owner.owner.offlineFragment.stopRefreshing();
    }
}
