/*
 * Searches on the source chosen in AppConfig and returns a status marker paired with a body. When
 * the request fails, it returns the last cached body for the same URL instead. Good responses are
 * cached under the full URL, so repeating a query reuses its entry.
 */
package cn.jalreza.live.api;

import android.content.Context;
import android.net.Uri;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

public class SearchApi {
	
	private static SearchApi instance;
	private Context context;
	
	private SearchApi(Context context) {
		this.context = context;
	}
	
	public static SearchApi getInstance(Context context) {
		if(instance == null) {
			instance = new SearchApi(context);
		}
		return instance;
	}
	
	private String buildSearchUrl(String keyword, int type, int currpage, int pagesize) {
		StringBuffer buf = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			buf.append("http://api.douyutv.com/api/client/");
			buf.append("search/");
			// The keyword is encoded into a path segment here, but into the q parameter for
			// ZHANQI.
			buf.append(Uri.encode(keyword));
			buf.append("/");
			buf.append(type);
			buf.append("?client_sys=android");
			buf.append("&offset=");
			// currpage is 1-based: page 3 with pagesize 20 gives offset 40 and limit 20.
			buf.append((currpage - 1) * pagesize);
			buf.append("&limit=");
			buf.append(pagesize);
		}else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			buf.append("http://www.zhanqi.tv/api/");
			buf.append("touch/search");
			buf.append("?");
			// Type 0 searches live rooms and any other value searches anchors. The page number is
			// sent as given, not turned into an offset.
			if (type == 0) {
				buf.append("t=live");
			}else {
				buf.append("t=anchor");
			}
			buf.append("&q=");
			buf.append(Uri.encode(keyword));
			buf.append("&page=");
			buf.append(currpage);
			buf.append("&nums=");
			buf.append(pagesize);
		}
		return buf.toString();
	}
	
	public String[] search(String keyword, int type, int currpage, int pagesize) {
		String url = buildSearchUrl(keyword, type, currpage, pagesize);
		String request = HttpClient.getInstance(context).request(url, "");
		String[] items;
		// error
		if (request == null || 
				"".equals(request) ||
				"http_resp_nonet".equals(request) ||
				"http_resp_error".equals(request) ||
				"http_url_null".equals(request) ||
				"http_resp_timeout".equals(request)) {
			items = new String[] { request, HttpCache.getInstance(context).getCache(url) };
		}
		
		else {
			HttpCache.getInstance(context).put(url, request, true);
			items = new String[] { "http_resp_ok", request };
		}
		return items;
	}
}
