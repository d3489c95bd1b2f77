package cn.jalreza.live.more;

/**
 * Ends the offline fragment's refresh indicator; must run on the UI thread.
 */
class FollowLiveOfflineRefreshRunnable implements Runnable {

	final FollowLiveOfflineRefreshThread owner;

	FollowLiveOfflineRefreshRunnable(FollowLiveOfflineRefreshThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		owner.owner.activity.offlineFragment.stopRefreshing();
	}
}
