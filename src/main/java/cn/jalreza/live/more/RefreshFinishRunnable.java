package cn.jalreza.live.more;

/**
 * Stops both refresh indicators on the UI thread.
 */
class RefreshFinishRunnable implements Runnable {
   final DelayedRefreshThread thread;

   RefreshFinishRunnable(DelayedRefreshThread thread) {
      this.thread = thread;
   }

   @Override
   public void run() {
      this.thread.fragment.stopRefreshing();
   }
}
