/*
 * Reports that the user watched a room by calling the record endpoint with the room id, sending
 * the shared headers together with the cookies collected by HeaderStore. The reply is cached by
 * full URL. A failed call returns its marker beside the last reply cached for that room.
 */
package cn.jalreza.live.api;

import android.content.Context;

import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.HttpClient;

public class RecordWatchApi {

  private static RecordWatchApi instance;
  private Context context;
  
  private RecordWatchApi(Context context) {
    this.context = context;
  }

  public static RecordWatchApi getInstance(Context context) {
    if (instance == null) {
      instance = new RecordWatchApi(context);
    }
    return instance;
  }
  
  /**
   * No timestamp is added, so each room id maps to one stable URL and one cache entry.
   */
  private String buildRecordWatchUrl(String roomId) {
    StringBuffer buf = new StringBuffer();
    buf.append("http://www.zhanqi.tv/api/");
    buf.append("user/record.watch");
    buf.append("?type=1&id=");
    buf.append(roomId);
    return buf.toString();
  }
  
  public String [] recordWatch(String roomId) {
    String url = buildRecordWatchUrl(roomId);
    String request = HttpClient.getInstance(context).request(url, HeaderStore.getInstance().getHeadersWithCookies(), null);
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
          HttpCache.getInstance(context).getCache(url)
      };
    }
    else {
      HttpCache.getInstance(context).put(url, request, true);
      items = new String [] { "http_resp_ok", request };
    }
    return items;
  }
}
