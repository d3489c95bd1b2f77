/*
 * Waits 800 ms off the UI thread, then posts a task that ends the offline list's refresh
 * indicator, so the spinner stays visible briefly.
 */
package cn.jalreza.live.more;

class FollowOfflinePullEndThread extends Thread {

	final FollowOfflineRefreshListener owner;

	FollowOfflinePullEndThread(FollowOfflineRefreshListener listener) {
        owner = listener;
    }

    @Override
	public void run() {
		try {
			Thread.sleep(800);
			owner.activity
					.runOnUiThread(new FollowOfflinePullEndRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
