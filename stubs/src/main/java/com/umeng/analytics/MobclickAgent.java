package com.umeng.analytics;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

/**
 * Stand-in for the analytics and online-config agent. The analytics calls do nothing. The online
 * config is empty: getConfigParams answers "" for any key, unless a test has set a value through
 * setConfigParams.
 */
public class MobclickAgent {
	// 在线参数，只有测试自己的调用会写入
	private static final Map<String, String> configParams = new HashMap<String, String>();

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	/**
	 * No online config is fetched, so the values stay as they are.
	 */
	public static void updateOnlineConfig(Context context) {
	}

	public static synchronized String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		return value == null ? "" : value;
	}

	/**
	 * For tests only: sets the online value of key; null removes it.
	 */
	public static synchronized void setConfigParams(String key, String value) {
		if (value == null) {
			configParams.remove(key);
		} else {
			configParams.put(key, value);
		}
	}
}
