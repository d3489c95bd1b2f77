/*
 * Re-runs the player's layout update, wrapped as a Runnable so it can be posted to run later.
 */
package cn.jalreza.live.more;

class PreparedRunnable implements Runnable {

	final VideoPlayerActivity activity;

	PreparedRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		activity.updateLayout();
	}
}
