/*
 * Closes LiveListFragment's header indicator on the UI thread once RefreshDelayThread's wait ends.
 */
package cn.jalreza.live.main;

class RefreshFinishRunnable implements Runnable {
	final RefreshDelayThread thread;
	
	RefreshFinishRunnable(RefreshDelayThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		thread.fragment.pullRefreshView.onHeaderRefreshComplete();
	}
}
