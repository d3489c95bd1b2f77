/*
 * Runs the cache cleanup on its own thread: it empties the HTTP cache, clears the image folder on
 * external storage, then posts MSG_CACHE_CLEARED to the settings activity's handler so the screen
 * can react.
 */
package cn.jalreza.live.more;

import android.os.Environment;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.util.FileUtils;

/**
 * 清除缓存线程
 *
 */
class ClearCacheThread extends Thread {

	final SettingActivity activity;

	ClearCacheThread(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpCache.getInstance(activity.getApplicationContext()).clear();
		String imgPath = Environment.getExternalStorageDirectory().getPath()
				+ "/qylive/image/";
		FileUtils.clearDirectory(imgPath, false);
		// 通知界面缓存已清除
		activity.handler.obtainMessage(SettingActivity.MSG_CACHE_CLEARED)
				.sendToTarget();
	}

}
