package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.PullToRefreshView;

/**
 * Pull listener for the history list; each pull direction starts its own background thread.
 */
class HistoryPanel implements PullRefreshListener {

	final HistoryLiveActivity activity;

	HistoryPanel(HistoryLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
		new HistoryPanelFooterRefreshThread(this).start();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
		new HistoryPanelRefreshThread(this)
				.start();
	}
}
