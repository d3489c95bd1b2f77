/*
 * Waits 800 ms off the UI thread after a header pull on the offline list, then stops the offline
 * spinner through HistoryOfflineHeaderPullEndRunnable.
 */
package cn.jalreza.live.more;

class HistoryOfflineHeaderPullEndThread extends Thread {
    final HistoryOfflineRefreshListener owner;

    HistoryOfflineHeaderPullEndThread(HistoryOfflineRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            owner.owner.runOnUiThread(new HistoryOfflineHeaderPullEndRunnable(this));
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
