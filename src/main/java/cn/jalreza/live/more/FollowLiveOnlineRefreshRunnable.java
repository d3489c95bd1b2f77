package cn.jalreza.live.more;

/**
 * Ends the online fragment's refresh indicator; must run on the UI thread.
 */
class FollowLiveOnlineRefreshRunnable implements Runnable {

	final FollowLiveOnlineRefreshThread owner;

	FollowLiveOnlineRefreshRunnable(FollowLiveOnlineRefreshThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		owner.owner.activity.onlineFragment.stopRefreshing();
	}
}
