package cn.jalreza.live.more;

/**
 * Ends the header refresh indicator; must run on the UI thread.
 */
class GameHeaderPullEndRunnable implements Runnable {

	final GameHeaderPullEndThread owner;

	GameHeaderPullEndRunnable(GameHeaderPullEndThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		// This touches views, so it must be posted to the UI thread.
		owner.activity.pullRefreshView.onHeaderRefreshComplete();
	}
}
