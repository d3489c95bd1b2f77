/*
 * Loads one page of the hot live list from the ZHANQI endpoint and returns a two-element array of
 * a status marker and a body. Successful bodies are stored in HttpCache. On a null, empty or known
 * error response, the failure marker is returned together with the cached body for the same key.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;

public class HotApi {
  
  private static HotApi instance;
  private Context context;
  
  private HotApi(Context context) {
    this.context = context;
  }

  public static HotApi getInstance(Context context) {
    if (instance == null) {
      instance = new HotApi(context);
    }
    return instance;
  }
  
  /**
   * pageSize comes before page in the file name, so page 2 at 20 per page gives 20-2.json. rand
   * makes every URL unique.
   */
  private String buildHotUrl(int page, int pageSize) {
    StringBuffer buf = new StringBuffer();
    buf.append("http://www.zhanqi.tv/api/");
    buf.append("static/live.hots/");
    buf.append("/");
    buf.append(pageSize);
    buf.append("-");
    buf.append(page);
    buf.append(".json?");
    buf.append("rand=");
    buf.append(System.currentTimeMillis());
    return buf.toString();
  }
  
  public String [] loadHots(int page, int pageSize) {
    String url = buildHotUrl(page, pageSize);
    String urlNoParams = url.substring(0, url.indexOf("?"));
    String request = HttpClient.getInstance(context).request(url, "");
    String [] items;
    // error
    if (request == null || 
        "".equals(request) ||
        "http_resp_nonet".equals(request) ||
        "http_resp_error".equals(request) ||
        "http_url_null".equals(request) ||
        "http_resp_timeout".equals(request)) {
      items = new String [] { 
          request, 
          HttpCache.getInstance(context).getCache(
              AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI ? urlNoParams : url
          )
      };
    }
    else {
      // Only the ZHANQI source strips the query for the key. Any other source keys by the full
      // timestamped URL.
      HttpCache.getInstance(context).put(
          AppConfig.getInstance(context).getSourceType() == Platform.ZHANQI ? urlNoParams : url, request, true);
      items = new String [] { "http_resp_ok", request };
    }
    return items;
  }
}
