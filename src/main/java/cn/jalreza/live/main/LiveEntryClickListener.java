/*
 * Handles home-page live entries. A tap opens that room's detail screen, and a long tap opens the
 * lives for the entry's game category with its id and name. Both paths write the fragment's shared
 * lastClickTime, so a tap and a long tap within two seconds count as one, and banner cards share
 * the same guard.
 */
package cn.jalreza.live.main;

import android.content.Intent;

import cn.jalreza.live.adapter.HomeLiveItemListener;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.more.GameLivesActivity;
import cn.jalreza.live.more.LiveInfoActivity;

class LiveEntryClickListener implements HomeLiveItemListener {
	final HomeFragment owner;
	
	LiveEntryClickListener(HomeFragment homeFragment) {
		owner = homeFragment;
	}
	
	@Override
	public void onItemClick(LiveInfoEntity data) {
		// Ignore clicks within two seconds of the previous one
		if (System.currentTimeMillis() - owner.lastClickTime > 2000 && data != null) {
			owner.lastClickTime = System.currentTimeMillis();
			Intent intent = new Intent(owner.getActivity(), LiveInfoActivity.class);
			intent.putExtra("live_room_id", data.getRoomId());
			owner.startActivity(intent);
		}
	}
	
	@Override
	public void onItemLongClick(LiveInfoEntity data) {
		// Null entries are skipped before any field is read.
		if (System.currentTimeMillis() - owner.lastClickTime > 2000 && data != null) {
			owner.lastClickTime = System.currentTimeMillis();
			Intent intent = new Intent(owner.getActivity(), GameLivesActivity.class);
			intent.putExtra("game_cate_id", data.getCateId());
			intent.putExtra("game_name_str", data.getGameName());
			owner.startActivity(intent);
		}
	}
}
