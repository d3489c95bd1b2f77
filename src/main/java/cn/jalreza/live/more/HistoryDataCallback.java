/*
 * Hands a history list result, its error code, and whether it came from a pull refresh to
 * HistoryDataUpdateRunnable on the UI thread.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;

class HistoryDataCallback implements ResultCallback {
    final HistoryLiveActivity owner;

    /** 是否是刷新 */
    private final boolean refresh;

    HistoryDataCallback(HistoryLiveActivity historyLiveActivity, boolean refresh) {
        owner = historyLiveActivity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(Object result, String error, int state) {

        owner.runOnUiThread(new HistoryDataUpdateRunnable(this, result, refresh, error));
    }
}
