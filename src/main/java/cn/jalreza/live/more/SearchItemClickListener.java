package cn.jalreza.live.more;

import android.content.Intent;

import cn.jalreza.live.adapter.ItemClickListener;
import cn.jalreza.live.model.LiveInfoEntity;

/**
 * Opens the room detail for a tapped result, gated by the clickable flag and a two-second debounce.
 */
class SearchItemClickListener implements ItemClickListener {
   final SearchResultFragment fragment;

   SearchItemClickListener(SearchResultFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(int position) {
      // Ignore repeated clicks within two seconds
      if(this.fragment.clickable && System.currentTimeMillis() - this.fragment.lastClickTime > 2000L) {
         this.fragment.lastClickTime = System.currentTimeMillis();
         Intent intent = new Intent(this.fragment.getActivity(), LiveInfoActivity.class);
         intent.putExtra("live_room_id", ((LiveInfoEntity)this.fragment.items.get(position)).getRoomId());
         this.fragment.startActivity(intent);
      }

   }
}
