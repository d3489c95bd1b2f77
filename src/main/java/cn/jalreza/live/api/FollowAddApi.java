/*
 * Sends a follow-add request for a room to the source AppConfig selects and returns a two-slot
 * result, with the status in slot 0 and the body in slot 1. Platform.DOUYU carries the room and
 * token in the url. Platform.ZHANQI carries the token as sid in the url and posts the room as uid
 * with HeaderStore's headers. Successful bodies are cached by url and served back when a later
 * call fails.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>关注添加接口</p>
 */
public class FollowAddApi {
	
	private static FollowAddApi instance;
	
	private Context context;
	
	private FollowAddApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static FollowAddApi getInstance(Context context) {
		if (instance == null) {
			instance = new FollowAddApi(context);
		}
		return instance;
	}
	
	private String buildUrl(String roomId, String token) {
		StringBuffer urlBuffer = new StringBuffer();
		// If the source is neither platform, the url stays empty.
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			urlBuffer.append("http://api.douyutv.com/api/client/");
			urlBuffer.append("follow/add/");
			urlBuffer.append(roomId);
			urlBuffer.append("?client_sys=android");
			urlBuffer.append("&token=");
			urlBuffer.append(token);
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			urlBuffer.append("http://www.zhanqi.tv/api/");
			urlBuffer.append("user/follow");
			urlBuffer.append("?");
			urlBuffer.append("sid=");
			urlBuffer.append(token);
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 请求接口
	 */
	public String[] request(String roomId, String token) {
		String data = null;
		String url = buildUrl(roomId, token);
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			data = HttpClient.getInstance(context).request(url, "");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("uid", roomId);
			data = HttpClient.getInstance(context).request(url, HeaderStore.getInstance().getHeaders(), paramsMap);
		}
		String[] requestResult = null;
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			// On failure, slot 0 keeps the raw reply, which is null, empty or one of the http_
			// error codes, and slot 1 gets the cached body for this url.
			requestResult = new String[2];
			requestResult[0] = data;
			requestResult[1] = HttpCache.getInstance(context).getCache(url);
		} else {
			// Cached under a url that holds the room and token, so a failed retry with the same
			// pair falls back to this body.
			HttpCache.getInstance(context).put(url, data, true);
			requestResult = new String[2];
			requestResult[0] = "http_resp_ok";
			requestResult[1] = data;
		}
		return requestResult;			
	}

}
