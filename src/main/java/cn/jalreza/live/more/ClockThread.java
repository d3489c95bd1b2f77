/*
 * Runs a background loop that posts a clock update to the UI thread about once a second, for as
 * long as the activity's running flag stays true.
 */
package cn.jalreza.live.more;

class ClockThread extends Thread {

	final VideoPlayerActivity activity;

	ClockThread(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		while (activity.running) {
			try {
				activity.runOnUiThread(new ClockTickRunnable(this));
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
