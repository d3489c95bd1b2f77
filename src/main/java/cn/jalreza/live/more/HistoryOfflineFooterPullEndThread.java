/*
 * Waits 800 ms off the UI thread after a footer pull on the offline list, then posts
 * HistoryOfflineFooterPullEndRunnable to the activity's UI thread.
 */
package cn.jalreza.live.more;

class HistoryOfflineFooterPullEndThread extends Thread {
    final HistoryOfflineRefreshListener owner;

    HistoryOfflineFooterPullEndThread(HistoryOfflineRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            // owner.owner is the HistoryLiveActivity that created the listener.
            owner.owner.runOnUiThread(new HistoryOfflineFooterPullEndRunnable(this));
        }
        catch (InterruptedException e) {
            // If interrupted, stopRefreshing is never called and the spinner keeps turning.
            e.printStackTrace();
        }
    }
}
