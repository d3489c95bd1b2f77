package cn.jalreza.live.more;

/**
 * Ends the footer refresh indicator; must run on the UI thread.
 */
class GameLivesRefreshRunnable implements Runnable {

	final GameLivesRefreshThread owner;

	GameLivesRefreshRunnable(GameLivesRefreshThread thread) {
        owner = thread;
    }

    @Override
	public void run() {
		owner.activity.pullRefreshView.onFooterRefreshComplete();
	}
}
