/*
 * Handles the loading view's retry by repeating a first-load fetch in the current mode, which
 * shows the loading state again and reuses pageIndex.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

class SearchRetryListener implements ActionListener {
   final SearchResultFragment fragment;

   SearchRetryListener(SearchResultFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefresh() {
      if(this.fragment.searchOnline) {
         this.fragment.fetchOnline(false);
      } else {
         this.fragment.fetchLocal(false);
      }

   }
}
