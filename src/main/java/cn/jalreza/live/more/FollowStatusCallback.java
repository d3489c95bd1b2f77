package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.model.RegisterEntity;

/**
 * Copies fields of the follow reply onto the player; the setter names do not match the getters.
 */
class FollowStatusCallback implements ResultCallback {
    final LiveInfoUpdateRunnable owner;

    FollowStatusCallback(LiveInfoUpdateRunnable liveInfoUpdateRunnable) {
        owner = liveInfoUpdateRunnable;
    }

    @Override
    public void onResult(Object result, String error, int state) {

        RegisterEntity followStatus = (RegisterEntity) result;
        // When the reply is null nothing is posted, so the follow icon stays as it was.
        if (followStatus != null) {
            owner.owner.owner.player.setUid(followStatus.getNickname());
            owner.owner.owner.player.setSid(followStatus.getUid());
            owner.owner.owner.player.setGid(followStatus.getToken());
            owner.owner.owner.player.setTimestamp(followStatus.getAvatar());
            owner.owner.owner.runOnUiThread(new FollowStatusUpdateRunnable(this, followStatus));
        }
    }
}
