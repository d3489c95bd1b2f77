/*
 * Retry action that reloads HistoryLiveActivity's data by calling loadData with false as its
 * refresh flag.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

class HistoryRetryListener implements ActionListener {

	final HistoryLiveActivity activity;

	HistoryRetryListener(HistoryLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onRefresh() {
		activity.loadData(false);
	}
}
