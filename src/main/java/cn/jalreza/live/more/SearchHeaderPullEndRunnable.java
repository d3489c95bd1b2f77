/*
 * Runs on the UI thread after the delay thread's sleep and ends the fragment's header and footer
 * refresh.
 */
package cn.jalreza.live.more;

class SearchHeaderPullEndRunnable implements Runnable {
   final SearchHeaderPullEndThread thread;

   SearchHeaderPullEndRunnable(SearchHeaderPullEndThread thread) {
      this.thread = thread;
   }

   @Override
   public void run() {
      this.thread.fragment.stopRefreshing();
   }
}
