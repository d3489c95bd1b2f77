/*
 * Appends a loaded game list to HomeFragment's gameList on the UI thread and redraws the adapter
 * if one exists. A null or empty list leaves gameList unchanged.
 */
package cn.jalreza.live.main;

import java.util.List;

class LiveListUpdateRunnable implements Runnable {
	final LiveListLoadCallback callback;
	private final List items;
	private final boolean refreshing;
	
	LiveListUpdateRunnable(LiveListLoadCallback cb, List games, boolean isRefreshing) {
		callback = cb;
		items = games;
		refreshing = isRefreshing;
	}
	
	@Override
	public void run() {
		if (items != null && !items.isEmpty()) {
			callback.owner.gameList.addAll(items);
			if (callback.owner.gameAdapter != null) {
				callback.owner.gameAdapter.notifyDataSetChanged();
			}
		}
		// Only a refreshing load ends the pull indicator.
		if (refreshing) {
			callback.owner.pullRefreshView.onHeaderRefreshComplete();
		}
	}
}
