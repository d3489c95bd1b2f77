/*
 * Opens LiveInfoActivity for the tapped room of the activity's gameList, passing that room's id as
 * "live_room_id".
 */
package cn.jalreza.live.more;

import android.content.Intent;
import cn.jalreza.live.adapter.ItemClickListener;

class GameItemClickListener implements ItemClickListener {

	final GameLivesActivity activity;

	GameItemClickListener(GameLivesActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(int position) {
		// ignore clicks within two seconds of the previous one
		if (System.currentTimeMillis() - activity.lastClickTime > 2000) {
			// Stamped only when a click is accepted, so rapid repeat taps open a single screen.
			activity.lastClickTime = System.currentTimeMillis();
			Intent intent = new Intent(activity, LiveInfoActivity.class);
			intent.putExtra("live_room_id",
					activity.gameList.get(position).getRoomId());
			activity.startActivity(intent);
		}
	}
}
