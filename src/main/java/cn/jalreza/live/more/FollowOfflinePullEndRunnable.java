/*
 * Stops the offline fragment's refresh indicator; the offline pull-end thread posts it to the UI
 * thread.
 */
package cn.jalreza.live.more;

class FollowOfflinePullEndRunnable implements Runnable {

	final FollowOfflinePullEndThread owner;

	FollowOfflinePullEndRunnable(FollowOfflinePullEndThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		owner.owner.activity.offlineFragment.stopRefreshing();
	}
}
