package cn.jalreza.live.more;

/**
 * Waits 800 ms, then finishes the offline list's refresh on the UI thread.
 */
class FollowLiveOfflineRefreshThread extends Thread {

	final FollowOfflineRefreshListener owner;

	FollowLiveOfflineRefreshThread(FollowOfflineRefreshListener listener) {
        owner = listener;
    }

    @Override
	public void run() {
		try {
			Thread.sleep(800);
			owner.activity
					.runOnUiThread(new FollowLiveOfflineRefreshRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
