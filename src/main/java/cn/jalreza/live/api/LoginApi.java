/*
 * Logs a user in on the selected source and returns the status and body as a two-slot array.
 * Platform.DOUYU sends the URL-encoded username and an MD5 hex of the password in the url.
 * Platform.ZHANQI posts account and password as params to a fixed url, then saves the response
 * headers as cookies in HeaderStore. getHeadersWithCookies from that store is used here and in the
 * follow-list and watch-history requests.
 */
package cn.jalreza.live.api;

import android.content.Context;
import android.net.Uri;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.cast.Md5Util;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * <p>登陆相关接口</p>
 */
public class LoginApi {
	
	private static LoginApi instance;
	
	private Context context;
	
	private LoginApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取API单实例
	 */
	public static LoginApi getInstance(Context context) {
		if (instance == null) {
			instance = new LoginApi(context);
		}
		return instance;
	}
    
    private String buildUrl(String username, String passwd) {
    	StringBuffer urlBuffer = new StringBuffer();
    	if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
    		urlBuffer.append("http://api.douyutv.com/api/client/");
    		urlBuffer.append("login");	
    		urlBuffer.append("?client_sys=android");
    		urlBuffer.append("&username=");
    		// Only the username is encoded; the password arrives as hex and needs no encoding.
    		urlBuffer.append(Uri.encode(username));
    		urlBuffer.append("&password=");
    		urlBuffer.append(passwd);
    		urlBuffer.append("&type=md5");
    	} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
    		urlBuffer.append("http://www.zhanqi.tv/api/");
    		urlBuffer.append("auth/user.login");
    	}
    	return urlBuffer.toString();
    }
    
    /**
     * 通过用户名与密码请求登陆接口
     */
    public String[] request(String username, String passwd) {
    	String data = null;
    	// The hash reaches only the DOUYU url; the ZHANQI branch puts passwd in its params as
    	// given.
    	String url = buildUrl(username, Md5Util.md5Hex(passwd));
    	if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
    		data = HttpClient.getInstance(context).request(url, "");
    	} else if (AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI) {
    		Map<String, String> paramsMap = new HashMap<String, String>();
    		paramsMap.put("account", username);
    		paramsMap.put("password", passwd);
    		data = HttpClient.getInstance(context).request(url, HeaderStore.getInstance().getHeadersWithCookies(), paramsMap);
    		// Cookies are read from the client's last response right after this request; when
    		// there is no response, nothing is stored.
    		if (HttpClient.getInstance(context).getLastResponse() != null) {
    			Header[] headers = HttpClient.getInstance(context).getLastResponse().getAllHeaders();
    			HeaderStore.getInstance().storeCookies(headers);
    		}
    	}
		String[] requestResult = null;
		if (data == null || "".equals(data) || "http_resp_nonet".equals(data) || 
				"http_resp_error".equals(data) || "http_url_null".equals(data) ||
				"http_resp_timeout".equals(data)) {
			requestResult = new String[2];
			requestResult[0] = data;
			// For DOUYU the key holds the username and hash, so each account has its own fallback;
			// for ZHANQI all logins share the fixed url.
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
