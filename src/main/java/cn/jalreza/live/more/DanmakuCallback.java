/*
 * Links the danmaku draw handler to the player. Drawing starts once the handler reports it is
 * prepared, and each timer update is stored as the activity's current danmaku position.
 */
package cn.jalreza.live.more;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

class DanmakuCallback implements DrawHandler.Callback {

	final VideoPlayerActivity activity;

	DanmakuCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void prepared() {
		activity.drawHandler.start();
	}

	@Override
	public void updateTimer(DanmakuTimer timer) {
		activity.danmakuPosition = timer.currMillisecond;
	}

}
