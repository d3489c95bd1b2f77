/*
 * Measures the qylive/image folder on external storage off the main thread and posts the result to
 * the activity's handler.
 */
package cn.jalreza.live.more;

import android.os.Environment;

import cn.jalreza.live.util.FileUtils;

import java.io.File;

class CacheSizeThread extends Thread {
   final SettingActivity activity;

   CacheSizeThread(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      float size = FileUtils.getFolderSize(new File(Environment.getExternalStorageDirectory().getPath() + "/qylive/image/"));
      // Boxed as a Float for CacheSizeHandler's cast; a folder size of 2048 is sent as 2.0.
      this.activity.handler.obtainMessage(SettingActivity.MSG_CACHE_SIZE, Float.valueOf(size / 1024.0F)).sendToTarget();
   }
}
