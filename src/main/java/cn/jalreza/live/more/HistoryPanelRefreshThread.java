package cn.jalreza.live.more;

/**
 * Waits 800 ms, then ends the history list's pull refresh on the UI thread; no data is reloaded.
 */
class HistoryPanelRefreshThread extends Thread {
    final HistoryPanel owner;

    HistoryPanelRefreshThread(HistoryPanel historyPannel) {
        owner = historyPannel;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            owner.activity.runOnUiThread(new HistoryPanelRefreshDoneRunnable(this));
        }
        catch (InterruptedException e) {
            // If the sleep is interrupted the refresh is never finished.
            e.printStackTrace();
        }
    }
}
