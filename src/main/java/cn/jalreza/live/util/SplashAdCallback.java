/*
 * Receives splash ad events.
 */
package cn.jalreza.live.util;

import android.app.Activity;

import com.baidu.mobads.SplashAdListener;
import com.umeng.analytics.MobclickAgent;

class SplashAdCallback implements SplashAdListener {
	private final Activity activity;

	SplashAdCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdDismissed() {

	}

	@Override
	public void onAdFailed(String reason) {

	}

	@Override
	public void onAdPresent() {

	}

	@Override
	public void onAdClick() {
		// Only clicks are recorded, as "Click-AdView"; the dismissed, failed and present events do
		// nothing.
		MobclickAgent.onEvent(activity, "Click-AdView");
	}
	
}
