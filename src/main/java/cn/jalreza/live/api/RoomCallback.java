/*
 * Bridges chat client events back to a DanmakuHelper. Message text goes to the helper's listener,
 * and a stop status for the helper's room ends its activity. Connect, disconnect and error events
 * are ignored.
 */
package cn.jalreza.live.api;

import android.widget.Toast;

import tv.douyu.control.danmaku.DanmakuClientCallback;
import tv.douyu.control.danmaku.bean.DanmakuBean;
import tv.douyu.control.danmaku.bean.LiveStatusBean;

class RoomCallback implements DanmakuClientCallback {
	
	final DanmakuHelper owner;
	
	RoomCallback(DanmakuHelper danmakuHelper) {
		this.owner = danmakuHelper;
	}

	@Override
	public void onConnect() {
	}

	@Override
	public void onDisconnect() {
	}

	@Override
	public void onError() {

	}

	// 处理接受的弹幕信息
	@Override
	public void onDanmakuReceived(DanmakuBean danmaku) {
		if (owner.listener != null) {
			owner.listener.onMessage(danmaku.getContent());
		}
	}

	@Override
	public void onLiveStatusReceived(LiveStatusBean liveStatus) {
		String status = liveStatus.getLiveStatus();
		// Statuses for other rooms are ignored. Status 0 shows a short toast saying the room has
		// stopped broadcasting, then closes the activity.
		if (owner.roomInfo == null || !liveStatus.getRoomID().equals(owner.roomInfo.getLiveInfo().getRoomId()))
			return;
		if ("0".equals(status)) {
			Toast.makeText(owner.activity, "该房间已停止直播！", Toast.LENGTH_SHORT).show();
			owner.activity.finish();
		}
	}

}
