/*
 * Opens a live chat connection for one room as soon as the helper is constructed, when the source
 * is DOUYU or ZHANQI. Incoming messages travel through RoomCallback to the listener set here.
 * RoomCallback reads the package-private activity, roomInfo and listener fields directly. Sending
 * and disconnecting do nothing until connect has created the client.
 */
package cn.jalreza.live.api;

import android.app.Activity;

import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.ServerInfoEntity;
import cn.jalreza.live.prefs.AppConfig;

import tv.douyu.control.danmaku.DanmakuClient;

public class DanmakuHelper {

	private DanmakuClient danmakuClient;
	Activity activity;
	LiveDetailEntity roomInfo;
	DanmakuListener listener;

	public DanmakuHelper(LiveDetailEntity roomInfo, Activity activity) {
		this.activity = activity;
		this.roomInfo = roomInfo;
		if (AppConfig.getInstance(this.activity).getSourceType() == Platform.DOUYU) {
			connect();
		}else if (AppConfig.getInstance(this.activity).getSourceType() == Platform.ZHANQI) {
			connect();
		} 
	}

	/**
	 * Returns silently when the room lacks live info or servers. Otherwise it uses the room id and
	 * the last entry of the server list, turning that entry's port into a string.
	 */
	private void connect() {
		if (roomInfo != null && roomInfo.getLiveInfo() != null && roomInfo.getServers() != null && !roomInfo.getServers().isEmpty()) {
			String roomId = roomInfo.getLiveInfo().getRoomId();
			// connect to the last server in the list
			String host = ((ServerInfoEntity) roomInfo.getServers().get(roomInfo.getServers().size() - 1)).getIp();
			String port = ((ServerInfoEntity) roomInfo.getServers().get(roomInfo.getServers().size() - 1)).getPort() + "";
			danmakuClient = new DanmakuClient();
			danmakuClient.setRoomID(roomId);
			danmakuClient.setHost(host);
			danmakuClient.setPort(port);
			danmakuClient.setDanmakuClientCallback(new RoomCallback(this));
			danmakuClient.connect();
		}
	}

	public void disconnect() {
		if (AppConfig.getInstance(this.activity).getSourceType() == Platform.DOUYU) {
			if (danmakuClient != null)
				danmakuClient.disconnect();
		}else if (AppConfig.getInstance(this.activity).getSourceType() == Platform.ZHANQI) {
			if (danmakuClient != null)
				danmakuClient.disconnect();
		} 
	}

	/**
	 * The listener can be set after construction, but messages that arrive while it is null are
	 * dropped by RoomCallback.
	 */
	public void setListener(DanmakuListener listener) {
		this.listener = listener;
	}

	/**
	 * Any exception from the send is discarded, so callers get no failure signal.
	 */
	public void sendDanmaku(String danmaku) {
		try {
			if (AppConfig.getInstance(this.activity).getSourceType() == Platform.DOUYU) {
				if (danmakuClient != null)
					danmakuClient.sendDanmaku(danmaku);
			}else if (AppConfig.getInstance(this.activity).getSourceType() == Platform.ZHANQI) {
				if (danmakuClient != null)
					danmakuClient.sendDanmaku(danmaku);
			} 
		} catch (Exception e) {
		}
	}

}
