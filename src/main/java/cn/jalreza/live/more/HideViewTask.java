/*
 * Runs one delayed UI action, chosen by the action code given when the task is built.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.prefs.AppConfig;

class HideViewTask implements Runnable {

	final VideoPlayerActivity activity;
	private int action = 0;

	public HideViewTask(VideoPlayerActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void run() {
		// Codes 0 and 1 hide the hint view and persist the activity's current volume or screen
		// light value. Code 2 hides the controls, code 3 re-lays out the player, and any other
		// code does nothing.
		switch (action) {
		case 0:
			activity.hintView.setVisibility(View.GONE);
			AppConfig.getInstance(activity).setVolumeNum(
					activity.volumeNum);
			break;
		case 1:
			activity.hintView.setVisibility(View.GONE);
			AppConfig.getInstance(activity).setScreenLight(
					activity.screenLight);
			break;
		case 2:
			activity.controlView.setVisibility(View.GONE);
			break;
		case 3:
			activity.updateLayout();
			break;
		}
	}
}
