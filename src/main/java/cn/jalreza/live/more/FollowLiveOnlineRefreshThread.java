package cn.jalreza.live.more;

/**
 * Waits 800 ms, then finishes the online list's refresh on the UI thread.
 */
class FollowLiveOnlineRefreshThread extends Thread {

	final FollowOnlineRefreshListener owner;

	FollowLiveOnlineRefreshThread(FollowOnlineRefreshListener listener) {
        owner = listener;
    }

    @Override
	public void run() {
		try {
			Thread.sleep(800);
			owner.activity
					.runOnUiThread(new FollowLiveOnlineRefreshRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
