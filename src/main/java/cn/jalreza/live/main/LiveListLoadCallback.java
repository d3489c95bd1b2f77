/*
 * Delivers a game-list load result to HomeFragment on the UI thread, carrying the refreshing flag.
 * Results that arrive once the fragment has no activity are dropped.
 */
package cn.jalreza.live.main;

import java.util.List;

import cn.jalreza.live.cast.ResultCallback;

class LiveListLoadCallback implements ResultCallback {
	final HomeFragment owner;
	private final boolean refreshing;
	
	LiveListLoadCallback(HomeFragment fragment, boolean isRefreshing) {
		owner = fragment;
		refreshing = isRefreshing;
	}
	
	@Override
	public void onResult(Object data, String tip, int code) {
		List games = (List) data;
		if (owner.getActivity() == null) {
			return;
		}
		owner.getActivity().runOnUiThread(new LiveListUpdateRunnable(this, games, refreshing));
	}
}
