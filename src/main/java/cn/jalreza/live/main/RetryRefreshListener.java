/*
 * On a refresh request, reloads both HomeFragment's banner and its game list as non-refreshing
 * loads.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.view.custom.ActionListener;

class RetryRefreshListener implements ActionListener {
	final HomeFragment home;
	
	RetryRefreshListener(HomeFragment fragment) {
		home = fragment;
	}
	
	@Override
	public void onRefresh() {
		home.loadTopLives(false);
		home.loadGameList(false);
	}
}
