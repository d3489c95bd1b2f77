/*
 * Retry action that reloads GameLivesActivity's data by calling loadData with false as its refresh
 * flag.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

class GameRetryListener implements ActionListener {

	final GameLivesActivity activity;

	GameRetryListener(GameLivesActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onRefresh() {
		activity.loadData(false);
	}
}
