/*
 * Fetches one page of live rooms in a category from the selected source and returns the status and
 * body, falling back to a cached body when the request fails. Pages are 1-based. Platform.DOUYU
 * converts page and pageSize into offset and limit. Platform.ZHANQI puts pageSize-page into a json
 * path followed by a time-based rand query.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

/**
 * <p>视频直播列表接口</p>
 */
public class LiveListApi {
	
	private static LiveListApi instance;
	
	private Context context;
	
	private LiveListApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static LiveListApi getInstance(Context context) {
		if (instance == null) {
			instance = new LiveListApi(context);
		}
		return instance;
	}
	
	private String buildUrl(String category, int page, int pageSize) {
		StringBuffer urlBuffer = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			urlBuffer.append("http://api.douyutv.com/api/client/");
			urlBuffer.append("live/");
			urlBuffer.append(category);
			urlBuffer.append("?client_sys=android");
			urlBuffer.append("&offset=");
			// The offset is (page-1)*pageSize, e.g. page 3 of 20 gives offset 40, and page 1 gives
			// 0.
			urlBuffer.append((page-1)*pageSize);
			urlBuffer.append("&limit=");
			urlBuffer.append(pageSize);			
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			urlBuffer.append("http://www.zhanqi.tv/api/");
			urlBuffer.append("static/game.lives/");
			urlBuffer.append("/");
			urlBuffer.append(category);
			urlBuffer.append("/");
			// Size comes before page, e.g. 20 and 3 give 20-3.json.
			urlBuffer.append(pageSize);
            urlBuffer.append("-");
            urlBuffer.append(page);
            urlBuffer.append(".json?");
            urlBuffer.append("rand=");
            urlBuffer.append(System.currentTimeMillis());
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 请求视频直播api数据
	 */
	public String[] request(String category, int page, int pageSize) {
		String url = buildUrl(category, page, pageSize);
		// For ZHANQI the cache key drops the rand query, so each category and page keeps one
		// entry; the url must contain a question mark, which both branches add.
		String baseUrl = url.substring(0, url.indexOf("?"));
		String data = HttpClient.getInstance(context).request(url, "");
		String[] requestResult = null;
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			requestResult = new String[2];
			requestResult[0] = data;
			// The lookup uses the same key choice as the put below, so reads find what writes
			// stored.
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
