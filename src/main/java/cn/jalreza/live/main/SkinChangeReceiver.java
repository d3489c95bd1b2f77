/*
 * MainActivity registers this receiver in onCreate and unregisters it in onDestroy.
 */
package cn.jalreza.live.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reapplies the skin to MainActivity on "cn.jalreza.live.action.skinvary".
 */
class SkinChangeReceiver extends BroadcastReceiver {
	final MainActivity activity;

	SkinChangeReceiver(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Rechecks the action so that no other intent triggers applySkin.
		if ("cn.jalreza.live.action.skinvary".equals(intent.getAction())) {
			activity.applySkin();
		}
	}
}
