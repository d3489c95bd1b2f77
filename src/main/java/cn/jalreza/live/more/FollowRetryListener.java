/*
 * Retry action that reloads FollowLiveActivity's data by calling loadData with false as its
 * refresh flag.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

class FollowRetryListener implements ActionListener {

	final FollowLiveActivity activity;

	FollowRetryListener(FollowLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onRefresh() {
		activity.loadData(false);
	}
}
