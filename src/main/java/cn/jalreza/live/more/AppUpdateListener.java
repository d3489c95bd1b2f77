package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Maps update-check status codes to a dialog or a toast. Codes other than 0, 1 and 3 are ignored
 * silently.
 */
class AppUpdateListener implements UmengUpdateListener {
   final AboutToolbarListener activity;

   AppUpdateListener(AboutToolbarListener activity) {
      this.activity = activity;
   }

   @Override
   public void onUpdateReturned(int status, UpdateResponse response) {
      switch(status) {
      case 0:
         // Status 0 carries an update response, so the dialog is shown.
         UmengUpdateAgent.showUpdateDialog(this.activity.owner, response);
         break;
      case 1:
         Toast.makeText(this.activity.owner, R.string.str_tips_updatanull, 0).show();
         break;
      case 3:
         Toast.makeText(this.activity.owner, R.string.str_tips_updatanonet, 0).show();
      }

   }
}
