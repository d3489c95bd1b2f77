/*
 * Receives a local search response and runs SearchOfflineRunnable with it on the UI thread; a
 * fragment without an activity drops the response, so pageIndex does not advance.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;

class SearchOfflineCallback implements ResultCallback {
   final SearchResultFragment fragment;
   private final boolean fromRefresh;

   SearchOfflineCallback(SearchResultFragment fragment, boolean fromRefresh) {
      this.fragment = fragment;
      this.fromRefresh = fromRefresh;
   }

   @Override
   public void onResult(Object result, String status, int code) {
      if(this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new SearchOfflineRunnable(this, result, this.fromRefresh, status));
      }

   }
}
