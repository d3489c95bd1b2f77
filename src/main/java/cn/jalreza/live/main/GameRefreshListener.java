/*
 * Retry action for GameFragment's refresh view; it reloads the data by calling loadData(false).
 */
package cn.jalreza.live.main;

import cn.jalreza.live.view.custom.ActionListener;

class GameRefreshListener implements ActionListener {

	final GameFragment fragment;
	
	GameRefreshListener(GameFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		this.fragment.loadData(false);
	}

}
