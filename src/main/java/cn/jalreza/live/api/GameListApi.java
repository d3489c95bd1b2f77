/*
 * Fetches the game list from the selected source and returns the status and body in a two-slot
 * array, caching good bodies. Platform.ZHANQI urls end in a rand query set to the current time.
 * Its cache key therefore drops everything from the question mark on, so repeated calls share one
 * entry, while Platform.DOUYU keys on the full url.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

/**
 * <p>游戏列表接口请求类</p>
 */
public class GameListApi {
	
	private static GameListApi instance;
	
	private Context context;
	
	private GameListApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static GameListApi getInstance(Context context) {
		if (instance == null) {
			instance = new GameListApi(context);
		}
		return instance;
	}
	
	private String buildUrl() {
		StringBuffer urlBuffer = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			urlBuffer.append("http://api.douyutv.com/api/client/");
			urlBuffer.append("game");
			urlBuffer.append("?client_sys=android");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			urlBuffer.append("http://www.zhanqi.tv/api/");
			urlBuffer.append("static/game.lists/100-1.json");
			urlBuffer.append("?");
			urlBuffer.append("rand=");
			// The current milliseconds make each ZHANQI url unique.
			urlBuffer.append(System.currentTimeMillis());
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 请求api数据
	 */
	public String[] request() {
		String url = buildUrl();
		// The url must contain a question mark; both branches add one, but an empty url from an
		// unknown source makes substring(0, -1) throw.
		String baseUrl = url.substring(0, url.indexOf("?"));
		// Unlike the follow calls, both sources use the same request form here, with no headers.
		String data = HttpClient.getInstance(context).request(url, "");
		String[] requestResult = null;
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			requestResult = new String[2];
			requestResult[0] = data;
			requestResult[1] = HttpCache.getInstance(context).getCache(
					(AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) ? baseUrl : url);
		} else {
			HttpCache.getInstance(context).put(
					(AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) ? baseUrl : url, data, true);
			requestResult = new String[2];
			requestResult[0] = "http_resp_ok";
			requestResult[1] = data;
		}
		return requestResult;
	}

}
