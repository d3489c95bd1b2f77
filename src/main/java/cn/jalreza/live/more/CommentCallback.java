/*
 * Forwards each danmaku message received from the listener API to the video player activity, which
 * displays it.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.api.DanmakuListener;

class CommentCallback implements DanmakuListener {

	final VideoPlayerActivity activity;

	CommentCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onMessage(String message) {
		activity.showDanmakuMessage(message);
	}
}
