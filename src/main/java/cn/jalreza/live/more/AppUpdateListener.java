/*
 * Handles the result of a Umeng update check, using the toolbar listener's owner as the Android
 * context. Status 0 opens Umeng's update dialog for the response, 1 and 3 each show a short toast
 * string, and any other status does nothing.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AppUpdateListener implements UmengUpdateListener {
   final AboutToolbarListener toolbarListener;

   AppUpdateListener(AboutToolbarListener toolbarListener) {
      this.toolbarListener = toolbarListener;
   }

   @Override
   public void onUpdateReturned(int status, UpdateResponse response) {
      switch(status) {
      case 0:
         UmengUpdateAgent.showUpdateDialog(this.toolbarListener.owner, response);
         break;
      case 1:
         Toast.makeText(this.toolbarListener.owner, R.string.str_tips_updatanull, Toast.LENGTH_SHORT).show();
         break;
      case 3:
         Toast.makeText(this.toolbarListener.owner, R.string.str_tips_updatanonet, Toast.LENGTH_SHORT).show();
      }

   }
}
