/*
 * Handles pull-to-refresh on the history list by starting a separate thread for each footer or
 * header pull. The listener itself returns at once, so the UI thread is not held up.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.PullToRefreshView;

class HistoryRefreshListener implements PullRefreshListener {

	final HistoryLiveActivity activity;

	HistoryRefreshListener(HistoryLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
		new HistoryFooterPullEndThread(this).start();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
		new HistoryHeaderPullEndThread(this)
				.start();
	}
}
