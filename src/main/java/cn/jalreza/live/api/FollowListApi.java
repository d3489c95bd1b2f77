/*
 * Fetches the followed-room list for the selected source and returns the status and body in a
 * two-slot array. Platform.DOUYU pages by offset and limit with the token in the url.
 * Platform.ZHANQI uses a fixed url and sends HeaderStore's headers with cookies instead of a
 * token. A good body is cached by url and returned as a fallback when a later request fails.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

/**
 * <p>关注列表接口</p>
 */
public class FollowListApi {
	
	private static FollowListApi instance;
	
	private Context context;
	
	private FollowListApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static FollowListApi getInstance(Context context) {
		if (instance == null) {
			instance = new FollowListApi(context);
		}
		return instance;
	}
	
	private String buildUrl(String token, int offset, int limit) {
		StringBuffer urlBuffer = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			urlBuffer.append("http://api.douyutv.com/api/client/");
			urlBuffer.append("follow");
			urlBuffer.append("?client_sys=android");
			urlBuffer.append("&offset=");
			urlBuffer.append(offset);
			urlBuffer.append("&limit=");
			urlBuffer.append(limit);
			urlBuffer.append("&token=");
			urlBuffer.append(token);
			urlBuffer.append("&type=md5");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			// The ZHANQI url ignores the token, offset and limit.
			urlBuffer.append("http://www.zhanqi.tv/api/");
			urlBuffer.append("user/follow.listall");
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 请求api数据 
	 */
	public String[] request(String token, int offset, int limit) {
		String data = null;
		String url = buildUrl(token, offset, limit);
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			data = HttpClient.getInstance(context).request(url, "");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			// No params map is sent here, unlike the follow add, check and remove calls; only the
			// url and the cookie headers go out.
			data = HttpClient.getInstance(context).request(url, HeaderStore.getInstance().getHeadersWithCookies(), null);
		}
		String[] requestResult = null;
		// Each offset and limit gives its own DOUYU url, so each page is cached and recovered
		// separately.
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			requestResult = new String[2];
			requestResult[0] = data;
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
