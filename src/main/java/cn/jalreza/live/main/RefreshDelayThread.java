package cn.jalreza.live.main;

import android.app.Activity;

/**
 * Waits one second off the UI thread, then closes the header indicator.
 */
class RefreshDelayThread extends Thread {
	final LiveListFragment fragment;
	
	RefreshDelayThread(LiveListFragment f) {
		fragment = f;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			// Skips the UI update if the fragment was detached during the wait.
			Activity activity = fragment.getActivity();
			if(activity != null){
				activity.runOnUiThread(new RefreshFinishRunnable(this));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
