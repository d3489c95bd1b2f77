package cn.jalreza.live.main;

import cn.jalreza.live.view.custom.ActionListener;

/**
 * Triggers a pull refresh, so failures leave the current list on screen.
 */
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
