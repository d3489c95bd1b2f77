package cn.jalreza.live.more;

/**
 * Runs on the UI thread and ends the offline fragment's refresh, the same as the top variant.
 */
class ListBottomRefreshDoneRunnable implements Runnable {
    final ListBottomRefreshThread owner;

    ListBottomRefreshDoneRunnable(ListBottomRefreshThread listBottomRefreshThread) {
        owner = listBottomRefreshThread;
    }

    @Override
    public void run() {
        owner.owner.owner.offlineFragment.stopRefreshing();
    }

}
