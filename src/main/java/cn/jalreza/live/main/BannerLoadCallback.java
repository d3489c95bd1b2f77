/*
 * Takes the banner load result and drops it once the fragment has left its activity. Otherwise it
 * passes the data, tip and refreshing flag to a runnable on the UI thread.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.cast.ResultCallback;

class BannerLoadCallback implements ResultCallback {
	final HomeFragment owner;
	private final boolean refreshing;
	
	BannerLoadCallback(HomeFragment fragment, boolean isRefreshing) {
		owner = fragment;
		refreshing = isRefreshing;
	}
	
	@Override
	public void onResult(Object data, String tip, int code) {
		if (owner.getActivity() == null) {
			return;
		}
		owner.getActivity().runOnUiThread(new BannerLoadRunnable(this, data, refreshing, tip));
	}
}
