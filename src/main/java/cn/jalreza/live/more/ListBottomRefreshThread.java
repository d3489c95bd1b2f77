package cn.jalreza.live.more;

/**
 * Waits 800 ms, then ends the offline list's refresh on the UI thread.
 */
class ListBottomRefreshThread extends Thread {
    final HistoryPullRefreshListener owner;

    ListBottomRefreshThread(HistoryPullRefreshListener historyPullRefreshListener) {
        owner = historyPullRefreshListener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            owner.owner.runOnUiThread(new ListBottomRefreshDoneRunnable(this));
        }
        catch (InterruptedException e) {
            // If interrupted, the refresh never ends.
            e.printStackTrace();
        }
    }

}
