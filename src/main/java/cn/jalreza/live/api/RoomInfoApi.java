/*
 * Fetches one room's details from the selected source and returns the status and body, sending no
 * headers or params. Both sources put roomId in the url, so each room is cached and recovered
 * separately. On failure, slot 1 holds the last good body for that room.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

/**
 * <p>房间详细信息接口</p>
 */
public class RoomInfoApi {
	
	private static RoomInfoApi instance;
	
	private Context context;
	
	private RoomInfoApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static RoomInfoApi getInstance(Context context) {
		if (instance == null) {
			instance = new RoomInfoApi(context);
		}
		return instance;
	}
	
	private String buildUrl(String roomId) {
		StringBuffer urlBuffer = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			urlBuffer.append("http://api.douyutv.com/api/client/");
			urlBuffer.append("room/");
			urlBuffer.append(roomId);
			urlBuffer.append("?client_sys=android");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			urlBuffer.append("http://www.zhanqi.tv/api/");
			urlBuffer.append("static/live.roomid/");
			urlBuffer.append(roomId);
			// The ZHANQI url has no query, so it serves as the cache key as it is.
			urlBuffer.append(".json");
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 请求接口数据
	 */
	public String[] request(String roomId) {
		String url = buildUrl(roomId);
		String data = HttpClient.getInstance(context).request(url, "");
		String[] requestResult = null;
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			requestResult = new String[2];
			requestResult[0] = data;
			// If nothing was cached for the room, slot 1 is whatever getCache returns for a miss.
			requestResult[1] = HttpCache.getInstance(context).getCache(url);
		} else {
			HttpCache.getInstance(context).put(url, data, true);
			requestResult = new String[2];
			requestResult[0] = "http_resp_ok";
			requestResult[1] = data;
		}
		return requestResult;
	}

}
