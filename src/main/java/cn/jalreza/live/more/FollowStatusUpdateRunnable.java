/*
 * Shows the room's follow state on LiveInfoActivity from the UI thread and records it in the
 * activity's isFollowing flag.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.RegisterEntity;

class FollowStatusUpdateRunnable implements Runnable {
    final FollowStatusCallback owner;

    private final RegisterEntity followStatus;

    FollowStatusUpdateRunnable(FollowStatusCallback followStatusCallback, RegisterEntity followStatus) {
        owner = followStatusCallback;
        this.followStatus = followStatus;
    }

    @Override
    public void run() {
        // The room counts as followed only when error is "0" and data is "1". Any other reply is
        // shown as not followed.
        if (followStatus != null && "0".equals(followStatus.getError())
                && "1".equals(followStatus.getData())) {
            // owner.owner.owner.owner is LiveInfoActivity. The highlighted icon and the content
            // tag color mark a followed room.
            owner.owner.owner.owner.followIcon.setImageResource(R.drawable.icon_follow_pre);
            owner.owner.owner.owner.followNumText.setTextColor(ThemeResources.getInstance(
                    owner.owner.owner.owner).getContentTagColor());
            owner.owner.owner.owner.isFollowing = true;
        }
        else {
            // The plain icon and normal text color are set explicitly, so a not-followed reply
            // undoes an earlier followed state.
            owner.owner.owner.owner.followIcon.setImageResource(R.drawable.icon_follow_nor);
            owner.owner.owner.owner.followNumText.setTextColor(ThemeResources.getInstance(
                    owner.owner.owner.owner).getNormalTextColor());
            owner.owner.owner.owner.isFollowing = false;
        }
    }
}
