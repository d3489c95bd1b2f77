/*
 * Restarts playback off the UI thread: it stops the video view, waits half a second, then starts
 * the view again.
 */
package cn.jalreza.live.more;

class RefreshThread extends Thread {

	final VideoPlayerActivity activity;

	RefreshThread(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		try {
			activity.videoView.stopPlayback();
			Thread.sleep(500);
			activity.videoView.start();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
