/*
 * Applies a follow-add result to LiveInfoActivity on the UI thread: success fills the follow icon,
 * sets isFollowing, adds one fan and recolors the count label; otherwise only a failure toast
 * shows.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.RegisterResultEntity;

class FollowAddRunnable implements Runnable {
   final FollowAddCallback parent;
   private final RegisterResultEntity result;

   FollowAddRunnable(FollowAddCallback parent, RegisterResultEntity result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public void run() {
      // Success needs a non-null result whose error string is "0"; a null result takes the failure
      // branch.
      if(this.result != null && "0".equals(this.result.getError())) {
         this.parent.activity.followIcon.setImageResource(R.drawable.icon_follow_pre);
         this.parent.activity.isFollowing = true;
         LiveInfoActivity activity = this.parent.activity;
         // The count is bumped locally, not refetched: 41 fans becomes 42 and the label reads the
         // str_follow_num text followed by 42.
         activity.detailEntity.getLiveInfo().setFans(activity.detailEntity.getLiveInfo().getFans() + 1);
         StringBuilder text = new StringBuilder(this.parent.activity.getString(R.string.str_follow_num));
         text.append(activity.detailEntity.getLiveInfo().getFans());
         this.parent.activity.followNumText.setText(text.toString());
         this.parent.activity.followNumText.setTextColor(ThemeResources.getInstance(this.parent.activity).getContentTagColor());
         Toast.makeText(this.parent.activity, R.string.str_tips_addfollow_success, Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(this.parent.activity, R.string.str_tips_addfollow_failed, Toast.LENGTH_SHORT).show();
      }

   }
}
