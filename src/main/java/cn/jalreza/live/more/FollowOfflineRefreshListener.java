/*
 * Pull-to-refresh handler: a header pull reloads the data through loadData(true), while a footer
 * pull only starts FollowOfflinePullEndThread and loads nothing here.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.PullToRefreshView;

class FollowOfflineRefreshListener implements PullRefreshListener {

	final FollowLiveActivity activity;

	FollowOfflineRefreshListener(FollowLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
		new FollowOfflinePullEndThread(this)
				.start();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
		activity.loadData(true);
	}
}
