/*
 * Keeps one shared map of default request headers plus the cookies collected from Set-Cookie
 * response headers. getHeadersWithCookies writes a Cookie header into that map and getHeaders
 * removes it. Both return the same map, so either call changes what earlier callers hold.
 */
package cn.jalreza.live.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;

public class HeaderStore {

  private static HeaderStore instance;
  private Map headers;
  private Map cookies;

  private HeaderStore() {
    headers = new HashMap();
    cookies = new HashMap();
    headers.put("Accept-Encoding", "gzip");
    headers.put("User-Agent", "Zhanqi.tv Api Client");
    headers.put("Host", "www.zhanqi.tv");
  }

  public static HeaderStore getInstance() {
    if (instance == null) {
      instance = new HeaderStore();
    }
    return instance;
  }

  public void storeCookies(Header[] hds) {
    if(hds != null) {
      if(cookies == null)
        cookies = new HashMap();
      for(int i = 0; i < hds.length; i ++) {
        String n = hds[i].getName();
        String v = hds[i].getValue();
        if("Set-Cookie".equalsIgnoreCase(n)) {
          String [] kvs = v.split(";");
          // the first pair is the cookie; the others are its attributes (path, expires...)
          String [] kv = kvs[0].split("=", 2);
          cookies.put(kv[0].trim(), kv.length > 1 ? kv[1] : "");
        }
      }
    }
  }
  
  public Map getHeaders() {
    headers.remove("Cookie");
    return headers;
  }

  public Map getHeadersWithCookies() {
    StringBuffer buf = new StringBuffer();
    for(Iterator itr = cookies.keySet().iterator(); itr.hasNext();) {
      Object key = itr.next();
      buf.append(key);
      buf.append("=");
      buf.append((String)cookies.get(key));
      buf.append(";");
    }
    // Drops the trailing ';', so cookies a=1 and b=2 become a=1;b=2, in HashMap order. With no
    // cookies the header is empty.
    headers.put("Cookie", buf.substring(0, buf.length() > 1 ? buf.length() - 1 : 0));
    return headers;
  }
}
