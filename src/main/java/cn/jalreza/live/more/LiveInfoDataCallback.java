/*
 * Receives the room detail reply, stores it in LiveInfoActivity.detailEntity and posts
 * LiveInfoUpdateRunnable with the error code to the UI thread.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.model.LiveDetailEntity;

class LiveInfoDataCallback implements ResultCallback {
    final LiveInfoActivity owner;

    LiveInfoDataCallback(LiveInfoActivity liveInfoActivity) {
        owner = liveInfoActivity;
    }

    @Override
    public void onResult(Object result, String error, int state) {

        // A null result also overwrites the field.
        owner.detailEntity = (LiveDetailEntity) result;
        owner.runOnUiThread(new LiveInfoUpdateRunnable(this, error));

    }
}
