/*
 * Applies one page of online search results on the UI thread, updating items, pageIndex and the
 * loading view for a first load or the spinners for a pull-up.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.model.LiveListEntity;

class SearchOnlineRunnable implements Runnable {
   final SearchOnlineCallback callback;
   private final Object response;
   private final boolean fromRefresh;
   private final String resultCode;

   SearchOnlineRunnable(SearchOnlineCallback callback, Object response, boolean fromRefresh, String resultCode) {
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

      // Rows are appended, so page 2 lands after page 1's twenty; a first load also hides the
      // loading view.
      if(entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
         this.callback.fragment.items.addAll(entity.getData());
         if(this.callback.fragment.adapter != null) {
            this.callback.fragment.adapter.notifyDataSetChanged();
         }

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
