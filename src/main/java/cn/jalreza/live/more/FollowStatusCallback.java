/*
 * Receives the follow-check reply for the room page, stores its fields on the activity's detail
 * entity and posts the follow-icon update to the UI thread.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.model.RegisterEntity;

/**
 * Copies fields of the follow reply onto the room details; the setter names do not match the getters.
 */
class FollowStatusCallback implements ResultCallback {
    final LiveInfoUpdateRunnable owner;

    FollowStatusCallback(LiveInfoUpdateRunnable liveInfoUpdateRunnable) {
        owner = liveInfoUpdateRunnable;
    }

    @Override
    public void onResult(Object result, String error, int state) {

        RegisterEntity followStatus = (RegisterEntity) result;
        // A null reply leaves the details and the follow icon unchanged, and no UI update is
        // posted.
        if (followStatus != null) {
            // owner.owner.owner reaches LiveInfoActivity through the update runnable and its data
            // callback.
            owner.owner.owner.detailEntity.setUid(followStatus.getNickname());
            owner.owner.owner.detailEntity.setSid(followStatus.getUid());
            owner.owner.owner.detailEntity.setGid(followStatus.getToken());
            owner.owner.owner.detailEntity.setTimestamp(followStatus.getAvatar());
            owner.owner.owner.runOnUiThread(new FollowStatusUpdateRunnable(this, followStatus));
        }
    }
}
