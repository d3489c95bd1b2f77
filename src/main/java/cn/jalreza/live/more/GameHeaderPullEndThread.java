package cn.jalreza.live.more;

/**
 * Waits one second, then ends the header refresh spinner on the UI thread.
 */
class GameHeaderPullEndThread extends Thread {

	final GameLivesActivity activity;

	GameHeaderPullEndThread(GameLivesActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		try {
			// An interrupt during the sleep skips the post, leaving the header spinner running.
			Thread.sleep(1000);
			activity.runOnUiThread(new GameHeaderPullEndRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
