/*
 * Opens LiveInfoActivity for a tapped room from LiveListFragment, passing its room id as the
 * "live_room_id" extra.
 */
package cn.jalreza.live.more;

import android.content.Intent;

import cn.jalreza.live.adapter.ItemClickListener;
import cn.jalreza.live.model.LiveInfoEntity;

class LiveItemClickListener implements ItemClickListener {
   final LiveListFragment fragment;

   LiveItemClickListener(LiveListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(int position) {
      // Ignore repeated clicks within two seconds
      if(this.fragment.clickable && System.currentTimeMillis() - this.fragment.lastClickTime > 2000L) {
         // Stamped before launching, so taps at 10000 and 11500 ms open one screen; one at exactly
         // 12000 is still ignored because the test is strictly greater.
         this.fragment.lastClickTime = System.currentTimeMillis();
         Intent intent = new Intent(this.fragment.getActivity(), LiveInfoActivity.class);
         intent.putExtra("live_room_id", ((LiveInfoEntity)this.fragment.items.get(position)).getRoomId());
         this.fragment.startActivity(intent);
      }

   }
}
