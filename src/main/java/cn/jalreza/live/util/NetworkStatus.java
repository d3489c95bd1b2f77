/*
 * Reads the active network's type name from the connectivity service, and opens the system chooser
 * to share plain text.
 */
package cn.jalreza.live.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type of the device, and the system share sheet.
 */
public class NetworkStatus {

	/**
	 * 当前网络类型："WIFI"、"MOBILE"等，没有连接时为空串
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one not yet connected, gives the empty string.
		if (info != null && info.isConnected()) {
			return info.getTypeName();
		}
		return "";
	}

	/**
	 * 分享文字，由用户选择分享的应用
	 */
	public static void share(String title, String text, Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser shows the title as its heading and lets the user pick the target app.
		context.startActivity(Intent.createChooser(intent, title));
	}
}
