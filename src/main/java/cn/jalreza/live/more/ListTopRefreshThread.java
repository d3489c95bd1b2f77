package cn.jalreza.live.more;

/**
 * Waits 800 ms, then ends the offline list's refresh on the UI thread.
 */
class ListTopRefreshThread extends Thread {
    final HistoryPullRefreshListener owner;

    ListTopRefreshThread(HistoryPullRefreshListener historyPullRefreshListener) {
        owner = historyPullRefreshListener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            owner.owner.runOnUiThread(new ListTopRefreshDoneRunnable(this));
        }
        catch (InterruptedException e) {
            // If interrupted, stopRefreshing is never called and the spinner keeps turning.
            e.printStackTrace();
        }
    }
}
