/*
 * Fetches the banner list for whichever source AppConfig currently selects and pairs the result
 * with a status marker. buildBannerUrl picks the endpoint, HttpClient performs the request, and
 * HttpCache stores each good response so that a later failed fetch can return the last stored body
 * instead. The single instance keeps the Context passed on the first getInstance call.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

public class BannerApi {

	private static BannerApi instance;
	private Context context;

	private BannerApi(Context context) {
		this.context = context;
	}

	public static BannerApi getInstance(Context context) {
		if (instance == null) {
			instance = new BannerApi(context);
		}
		return instance;
	}

	/**
	 * Only the DOUYU and ZHANQI sources produce a URL. For DOUYU, count goes into the path. For
	 * ZHANQI, a millisecond timestamp goes into rand.
	 */
	private String buildBannerUrl(int count) {
		StringBuffer buf = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			buf.append("http://api.douyutv.com/api/client/");
			buf.append("slide/");
			buf.append(count);
			buf.append("?client_sys=android");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			buf.append("http://www.zhanqi.tv/api/");
			buf.append("touch/apps.banner");
			buf.append("?");
			buf.append("rand=");
			buf.append(System.currentTimeMillis());
		}
		return buf.toString();
	}

	public String[] loadBanners(int count) {
		String url = buildBannerUrl(count);
		// ZHANQI responses are cached under this query-free prefix because the rand timestamp
		// changes on every call.
		String urlNoParams = url.substring(0, url.indexOf("?"));
		String request = HttpClient.getInstance(context).request(url, "");
		String[] items;
		// error
		if (request == null || 
				"".equals(request) ||
				"http_resp_nonet".equals(request) ||
				"http_resp_error".equals(request) ||
				"http_url_null".equals(request) ||
				"http_resp_timeout".equals(request)) {
			items = new String[] {
					request,
					HttpCache.getInstance(context).getCache(
							AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI ? urlNoParams : url) };
		}
		else {
			HttpCache.getInstance(context).put(
					AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI ? urlNoParams : url, request,
					true);
			items = new String[] { "http_resp_ok", request };
		}
		return items;
	}
}
