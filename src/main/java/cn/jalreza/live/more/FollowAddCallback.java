/*
 * Takes the follow-add response, cast to RegisterResultEntity (null passes the cast), and moves it
 * to the UI thread in a FollowAddRunnable, since views may only change there.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.model.RegisterResultEntity;

class FollowAddCallback implements ResultCallback {
   final LiveInfoActivity activity;

   FollowAddCallback(LiveInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(Object result, String status, int code) {
      RegisterResultEntity entity = (RegisterResultEntity)result;
      this.activity.runOnUiThread(new FollowAddRunnable(this, entity));

   }
}
