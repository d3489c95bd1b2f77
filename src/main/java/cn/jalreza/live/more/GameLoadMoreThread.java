package cn.jalreza.live.more;

/**
 * Waits one second, then ends the header refresh spinner on the UI thread.
 */
class GameLoadMoreThread extends Thread {

	final GameLivesActivity activity;

	GameLoadMoreThread(GameLivesActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		try {
			Thread.sleep(1000);
			activity.runOnUiThread(new GameLivesRefreshRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
