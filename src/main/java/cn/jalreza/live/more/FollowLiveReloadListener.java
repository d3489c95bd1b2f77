package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

/**
 * Reloads the follow list without pull-to-refresh mode on retry.
 */
class FollowLiveReloadListener implements ActionListener {

	final FollowLiveActivity activity;

	FollowLiveReloadListener(FollowLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReload() {
		activity.loadData(false);
	}
}
