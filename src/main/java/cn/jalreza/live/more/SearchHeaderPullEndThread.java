package cn.jalreza.live.more;

/**
 * Ends the header refresh after 800 ms so the spinner is seen briefly.
 */
class SearchHeaderPullEndThread extends Thread {
   final SearchResultFragment fragment;

   SearchHeaderPullEndThread(SearchResultFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      try {
         // An interrupt during the sleep skips the post, and the spinner keeps turning.
         Thread.sleep(800L);
         // Skips the UI post if the fragment is detached by then.
         if(this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new SearchHeaderPullEndRunnable(this));
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
