package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

/**
 * Reloads the game list without pull-to-refresh mode on retry.
 */
class GameLivesReloadListener implements ActionListener {

	final GameLivesActivity activity;

	GameLivesReloadListener(GameLivesActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReload() {
		activity.loadData(false);
	}
}
