package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update agent. There is no update server: update() answers "no update" (status
 * 1, no response) to the listener that was set, and no dialog is ever shown.
 */
public class UmengUpdateAgent {
	// 没有更新的状态码
	private static final int STATUS_NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void update(Context context) {
		if (updateListener != null) {
			// Answers synchronously, unlike the real agent's server check.
			updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
		}
	}

	/**
	 * Only reached with an update response, which this stand-in never gives.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
