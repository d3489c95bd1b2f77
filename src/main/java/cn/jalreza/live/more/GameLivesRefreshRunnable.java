package cn.jalreza.live.more;

/**
 * Ends the header refresh indicator; must run on the UI thread.
 */
class GameLivesRefreshRunnable implements Runnable {

	final GameLoadMoreThread owner;

	GameLivesRefreshRunnable(GameLoadMoreThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		owner.activity.pullRefreshView.onHeaderRefreshComplete();
	}
}
