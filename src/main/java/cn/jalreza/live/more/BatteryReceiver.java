/*
 * Shows the battery state in the video player's battery text each time a battery-changed broadcast
 * arrives. It shows a percentage, or a fixed charging label while the device charges.
 */
package cn.jalreza.live.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

	final VideoPlayerActivity activity;

	BatteryReceiver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// Turns the raw level into a percentage. For example, level 150 on scale 200 gives
			// 150*100/200 = 75; multiplying before dividing keeps integer division from truncating
			// to 0.
			level = level * 100 / scale;
			switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS,
					BatteryManager.BATTERY_STATUS_UNKNOWN)) {
			// Only the charging status hides the number; the other four listed statuses all show
			// the percentage.
			case BatteryManager.BATTERY_STATUS_CHARGING:
				activity.batteryText.setText("充电");
				break;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
				activity.batteryText.setText(level + "%");
				break;
			case BatteryManager.BATTERY_STATUS_FULL:
				activity.batteryText.setText(level + "%");
				break;
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				activity.batteryText.setText(level + "%");
				break;
			case BatteryManager.BATTERY_STATUS_UNKNOWN:
				activity.batteryText.setText(level + "%");
				break;
			}
		}
	}
}
