package com.baidu.mobads;

/**
 * Stand-in for the banner ad listener: AdView reports when it is shown and when it is tapped.
 */
public interface AdViewListener {
	void onAdShow();

	void onAdClick();
}
