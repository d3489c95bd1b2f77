/*
 * Waits 800 ms off the UI thread, then posts a task that ends the online list's refresh indicator,
 * so the spinner stays visible briefly.
 */
package cn.jalreza.live.more;

class FollowOnlinePullEndThread extends Thread {

	final FollowOnlineRefreshListener owner;

	FollowOnlinePullEndThread(FollowOnlineRefreshListener listener) {
        owner = listener;
    }

    @Override
	public void run() {
		try {
			Thread.sleep(800);
			owner.activity
					.runOnUiThread(new FollowOnlinePullEndRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
