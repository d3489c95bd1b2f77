/*
 * Fetches the user's watch history from the selected source and returns the status and body as a
 * two-slot array. Platform.DOUYU identifies the user by the token in the url. Platform.ZHANQI
 * ignores the token and sends HeaderStore's headers with cookies. The cache key is chosen once,
 * before the request, and is used for both the fallback read and the success write.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

/**
 * <p>观看历史记录接口</p>
 */
public class WatchHistoryApi {
	
	private static WatchHistoryApi instance;
	
	private Context context;
	
	private WatchHistoryApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static WatchHistoryApi getInstance(Context context) {
		if (instance == null) {
			instance = new WatchHistoryApi(context);
		}
		return instance;
	}
	
	private String buildUrl(String token) {
		StringBuffer urlBuffer = new StringBuffer();
		// Each token gives its own DOUYU url and thus its own cache entry.
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			urlBuffer.append("http://api.douyutv.com/api/client/");
			urlBuffer.append("history");
			urlBuffer.append("?client_sys=android");
			urlBuffer.append("&token=");
			urlBuffer.append(token);
			urlBuffer.append("&type=md5");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			urlBuffer.append("http://www.zhanqi.tv/api/");
			urlBuffer.append("user/record.watch_list");
			// The query is 30 directly followed by the current milliseconds, so every ZHANQI url
			// differs.
			urlBuffer.append("?30");
			urlBuffer.append(System.currentTimeMillis());
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 请求api数据
	 */
	public String[] request(String token) {
		String data = null;
		String url = buildUrl(token);
		// source 1's query is only the time, so its answer is cached under the url without it
		String key = AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI ? url.substring(0, url.indexOf("?")) : url;
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			data = HttpClient.getInstance(context).request(url, "");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			data = HttpClient.getInstance(context).request(url, HeaderStore.getInstance().getHeadersWithCookies(), null);
		}
		String[] requestResult = null;
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			requestResult = new String[2];
			requestResult[0] = data;
			// Uses the same key as the put below, so a failure returns the body from the last good
			// call.
			requestResult[1] = HttpCache.getInstance(context).getCache(key);
		} else {
			HttpCache.getInstance(context).put(key, data, true);
			requestResult = new String[2];
			requestResult[0] = "http_resp_ok";
			requestResult[1] = data;
		}
		return requestResult;
	}

}
