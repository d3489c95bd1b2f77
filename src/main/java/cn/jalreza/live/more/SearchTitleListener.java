/*
 * Title bar actions for SearchLiveActivity: a click does nothing, and releasing the title finishes
 * the activity, closing the search screen.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

class SearchTitleListener implements TitleActionListener {
   final SearchLiveActivity activity;

   SearchTitleListener(SearchLiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTitleClick(View view) {
   }

   @Override
   public void onTitleRelease(View view) {
      this.activity.finish();
   }
}
