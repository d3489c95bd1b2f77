/*
 * Retries a LiveListFragment load, with its full-screen loading view, when the refresh view asks.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.view.custom.ActionListener;

class RefreshActionListener implements ActionListener {
	final LiveListFragment fragment;
	
	RefreshActionListener(LiveListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onRefresh() {
		fragment.loadData(false);
	}
}
