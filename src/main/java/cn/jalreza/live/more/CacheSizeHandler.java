package cn.jalreza.live.more;

import android.os.Handler;
import android.os.Message;

/**
 * Updates the cache size label on the main thread.
 */
class CacheSizeHandler extends Handler {
   final SettingActivity activity;

   CacheSizeHandler(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      // The message carries the size in megabytes as a Float, formatted by the activity's decimal
      // format.
      case 524289:
         this.activity.cleanSizeTextView.setText("(" + this.activity.decimalFormat.format((Float)message.obj) + "M)");
         break;
      case 524290:
         // Clears the busy flag and shows zero size.
         this.activity.refreshing = false;
         this.activity.cleanSizeTextView.setText("(0.00M)");
      }

   }
}
