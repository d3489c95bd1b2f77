package cn.jalreza.live.main;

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
			if(fragment.getActivity() != null){
				fragment.getActivity().runOnUiThread(new RefreshFinishRunnable(this));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
