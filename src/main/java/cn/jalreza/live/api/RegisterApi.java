/*
 * Registers an account with the source chosen in AppConfig and returns a status marker paired with
 * a response body. DOUYU gets a plain request whose URL carries the URL-encoded credentials.
 * ZHANQI gets a parameter map sent to a fixed URL along with the shared headers and cookies. Every
 * good response is cached under the URL, and a failed call returns its marker next to the last
 * cached body for that URL.
 */
package cn.jalreza.live.api;

import android.content.Context;
import android.net.Uri;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class RegisterApi {

	private static RegisterApi instance;
	private Context context;

	private RegisterApi(Context context) {
		this.context = context;
	}

	public static RegisterApi getInstance(Context context) {
		if (instance == null) {
			instance = new RegisterApi(context);
		}
		return instance;
	}

	private String buildRegisterUrl(String nickname, String password, String email) {
		StringBuffer buf = new StringBuffer();
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			buf.append("http://api.douyutv.com/api/client/");
			buf.append("register");
			buf.append("?client_sys=android");
			buf.append("&username=");
			buf.append(Uri.encode(nickname));
			buf.append("&password=");
			buf.append(Uri.encode(password));
			buf.append("&email=");
			buf.append(Uri.encode(email));
			buf.append("&type=md5");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			buf.append("http://www.zhanqi.tv/api/");
			buf.append("auth/user.register");
		}
		return buf.toString();
	}

	public String[] register(String nickname, String password, String email) {
		String request = null;
		String url = buildRegisterUrl(nickname, password, email);
		if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
			request = HttpClient.getInstance(context).request(url, "");
		} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
			// The nickname field gets a _86 suffix while the raw nickname becomes the account, so
			// the name alice sends nickname alice_86 and account alice.
			Map<String, String> postParams = new HashMap<String, String>();
			postParams.put("nickname", nickname + "_86");
			postParams.put("account", nickname);
			postParams.put("password", password);
			postParams.put("email", email);
			request = HttpClient.getInstance(context).request(url, HeaderStore.getInstance().getHeadersWithCookies(),
					postParams);
		}

		String[] items;
		// error
		if (request == null || "".equals(request) || "http_resp_nonet".equals(request)
				|| "http_resp_error".equals(request) || "http_url_null".equals(request)
				|| "http_resp_timeout".equals(request)) {
			items = new String[] { request, HttpCache.getInstance(context).getCache(url) };
		}

		else {
			// Under ZHANQI the URL has no parameters, so all registrations share this one cache
			// entry. Under DOUYU the key includes the encoded credentials.
			HttpCache.getInstance(context).put(url, request, true);
			items = new String[] { "http_resp_ok", request };
		}
		return items;
	}

}
