package com.baidu.mobads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the splash ad: it fills the given container with a plain view that shows the word
 * for an ad, loads nothing, and reports present and clicks to its listener.
 */
public class SplashAd {

	public enum SplashType {
		REAL_TIME
	}

	final SplashAdListener listener;

	public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId,
			boolean canClick, SplashType type) {
		this.listener = listener;
		TextView adView = new TextView(context);
		adView.setText("广告");
		adView.setGravity(Gravity.CENTER);
		adView.setTextColor(0xFF333333);
		adView.setBackgroundColor(0xFFE0E0E0);
		if (canClick) {
			adView.setOnClickListener(new SplashClickListener(this));
		}
		container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Called inside the constructor here; the real SDK reports it after loading
		// asynchronously.
		listener.onAdPresent();
	}

	static class SplashClickListener implements View.OnClickListener {
		final SplashAd splashAd;

		SplashClickListener(SplashAd splashAd) {
			this.splashAd = splashAd;
		}

		@Override
		public void onClick(View v) {
			splashAd.listener.onAdClick();
		}
	}
}
