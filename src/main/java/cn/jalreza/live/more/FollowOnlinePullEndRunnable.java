/*
 * Stops the online fragment's refresh indicator; the online pull-end thread posts it to the UI
 * thread.
 */
package cn.jalreza.live.more;

class FollowOnlinePullEndRunnable implements Runnable {

	final FollowOnlinePullEndThread owner;

	FollowOnlinePullEndRunnable(FollowOnlinePullEndThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		owner.owner.activity.onlineFragment.stopRefreshing();
	}
}
