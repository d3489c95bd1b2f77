/*
 * Opens the live-room detail screen for the tapped row of LiveListFragment. It reads the room id
 * from the fragment's items at that position and ignores taps within two seconds of the last
 * accepted one.
 */
package cn.jalreza.live.main;

import android.content.Intent;

import cn.jalreza.live.adapter.ItemClickListener;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.more.LiveInfoActivity;

class LiveListItemClickListener implements ItemClickListener {
	final LiveListFragment fragment;
	
	LiveListItemClickListener(LiveListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(int position) {
		if (System.currentTimeMillis() - fragment.lastClickTime > 2000) {
			fragment.lastClickTime = System.currentTimeMillis();
			Intent intent = new Intent(fragment.getActivity(), LiveInfoActivity.class);
			intent.putExtra("live_room_id", ((LiveInfoEntity) fragment.items.get(position)).getRoomId());
			fragment.startActivity(intent);
		}
	}
}
