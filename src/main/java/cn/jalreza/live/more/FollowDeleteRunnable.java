/*
 * Applies an unfollow result to LiveInfoActivity on the UI thread: success sets the
 * icon_follow_nor image, clears isFollowing, removes one fan and returns the label to the normal
 * text color; otherwise a failure toast shows.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.RegisterResultEntity;

class FollowDeleteRunnable implements Runnable {
   final FollowDeleteCallback parent;
   private final RegisterResultEntity result;

   FollowDeleteRunnable(FollowDeleteCallback parent, RegisterResultEntity result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public void run() {
      // A null result or any error other than "0" counts as failure and changes nothing on screen
      // but the toast.
      if(this.result != null && "0".equals(this.result.getError())) {
         this.parent.activity.followIcon.setImageResource(R.drawable.icon_follow_nor);
         this.parent.activity.isFollowing = false;
         LiveInfoActivity activity = this.parent.activity;
         // The count drops by one with no lower bound: 42 fans becomes 41 and the label shows 41.
         activity.detailEntity.getLiveInfo().setFans(activity.detailEntity.getLiveInfo().getFans() - 1);
         StringBuilder text = new StringBuilder(this.parent.activity.getString(R.string.str_follow_num));
         text.append(activity.detailEntity.getLiveInfo().getFans());
         this.parent.activity.followNumText.setText(text.toString());
         this.parent.activity.followNumText.setTextColor(ThemeResources.getInstance(this.parent.activity).getNormalTextColor());
         Toast.makeText(this.parent.activity, R.string.str_tips_delfollow_success, Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(this.parent.activity, R.string.str_tips_delfollow_failed, Toast.LENGTH_SHORT).show();
      }

   }
}
