package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

/**
 * Reloads history without pull-to-refresh mode on retry.
 */
class HistoryLiveReloadListener implements ActionListener {

	final HistoryLiveActivity activity;

	HistoryLiveReloadListener(HistoryLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReload() {
		activity.loadData(false);
	}
}
