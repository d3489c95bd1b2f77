/*
 * Waits 800 ms off the UI thread after a header pull, then posts HistoryHeaderPullEndRunnable to
 * the activity's UI thread.
 */
package cn.jalreza.live.more;

class HistoryHeaderPullEndThread extends Thread {
    final HistoryRefreshListener owner;

    HistoryHeaderPullEndThread(HistoryRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            owner.activity.runOnUiThread(new HistoryHeaderPullEndRunnable(this));
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
