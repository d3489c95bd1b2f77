/*
 * Opens the live-room detail screen for the banner card at a fixed position. It uses
 * HomeFragment's shared lastClickTime, so taps within two seconds of any earlier accepted click
 * are ignored.
 */
package cn.jalreza.live.main;

import android.content.Intent;
import android.view.View;

import cn.jalreza.live.model.SlideListEntity;
import cn.jalreza.live.model.SlideEntity;
import cn.jalreza.live.more.LiveInfoActivity;

class LiveCardClickListener implements View.OnClickListener {
	final HomeFragment home;
	private final SlideListEntity roomPage;
	private final int position;
	
	LiveCardClickListener(HomeFragment fragment, SlideListEntity categoryData, int pagePos) {
		home = fragment;
		roomPage = categoryData;
		position = pagePos;
	}
	
	@Override
	public void onClick(View view) {
		// Example: a tap 1500 ms after the last accepted one fails 1500 > 2000 and does nothing.
		if (System.currentTimeMillis() - home.lastClickTime > 2000) {
			home.lastClickTime = System.currentTimeMillis();
			Intent target = new Intent(home.getActivity(), LiveInfoActivity.class);
			// position indexes the SlideListEntity captured at construction, not whatever the
			// fragment shows now.
			target.putExtra("live_room_id", ((SlideEntity) roomPage.getItems().get(position)).getLiveInfo().getRoomId());
			home.startActivity(target);
		}
	}
}
