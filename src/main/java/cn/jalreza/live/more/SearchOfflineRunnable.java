/*
 * Handles one page of local search results on the UI thread for SearchResultFragment, with a first
 * load driving the loading view and a pull-up only the spinners.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.model.LiveListEntity;

/**
 * Appends local results and, like the online path, advances pageIndex on any non-null response.
 */
class SearchOfflineRunnable implements Runnable {
   final SearchOfflineCallback callback;
   private final Object response;
   private final boolean fromRefresh;
   private final String resultCode;

   SearchOfflineRunnable(SearchOfflineCallback callback, Object response, boolean fromRefresh, String resultCode) {
      this.callback = callback;
      this.response = response;
      this.fromRefresh = fromRefresh;
      this.resultCode = resultCode;
   }

   @Override
   public void run() {
      LiveListEntity entity = (LiveListEntity)this.response;
      if(entity != null) {
         this.callback.fragment.pageIndex += 1;
      }

      if(entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
         this.callback.fragment.items.addAll(entity.getData());
         if(this.callback.fragment.adapter != null) {
            this.callback.fragment.adapter.notifyDataSetChanged();
         }

         // Only a first load hides the loading view; a pull-up leaves it as it was.
         if(!this.fromRefresh) {
            this.callback.fragment.loadingView.hideRefreshing();
         }
      } else if(!this.fromRefresh) {
         if("http_resp_nonet".equals(this.resultCode)) {
            this.callback.fragment.loadingView.showNoNetwork();
         } else {
            this.callback.fragment.loadingView.showNoData();
         }
      }

      if(this.fromRefresh) {
         this.callback.fragment.stopRefreshing();
      }

   }
}
