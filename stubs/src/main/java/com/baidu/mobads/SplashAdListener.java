package com.baidu.mobads;

/**
 * Stand-in for the splash ad listener. SplashAd reports present and click; it never fails and is
 * never dismissed.
 */
public interface SplashAdListener {
	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();

	void onAdClick();
}
