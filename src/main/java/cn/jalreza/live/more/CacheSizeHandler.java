/*
 * Applies cache updates to SettingActivity's label: a size message shows the formatted size, and a
 * cleared message ends the clearing flag and shows zero.
 */
package cn.jalreza.live.more;

import android.os.Handler;
import android.os.Message;

class CacheSizeHandler extends Handler {
   final SettingActivity activity;

   CacheSizeHandler(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case SettingActivity.MSG_CACHE_SIZE:
         // obj must be a Float, as CacheSizeThread sends it.
         this.activity.cleanSizeTextView.setText("(" + this.activity.decimalFormat.format((Float)message.obj) + "M)");
         break;
      case SettingActivity.MSG_CACHE_CLEARED:
         this.activity.clearing = false;
         this.activity.cleanSizeTextView.setText("(0.00M)");
      }

   }
}
