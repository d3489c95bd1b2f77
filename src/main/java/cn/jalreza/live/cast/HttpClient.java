/*
 * Sends GET or form-encoded POST requests and returns the reply body as UTF-8 text, and separately
 * downloads a bitmap scaled down toward a requested size. Both request overloads end in execute,
 * which clears lastResponse, checks the url and the network, sends the request and, on a 2xx
 * status, reads the body (unzipping gzip) and copies the status and headers into lastResponse. One
 * shared instance holds the application context for the network check, and lastResponse always
 * describes the latest execute call.
 */
package cn.jalreza.live.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;

import cn.jalreza.live.util.NetworkStatus;

/**
 * HTTP access of the api classes, on HttpURLConnection (so the JVM proxy settings apply).
 * A request answers the reply text, or one of the codes "http_url_null", "http_resp_nonet",
 * "http_resp_timeout", "http_resp_error".
 */
public class HttpClient {
    /**
     * Connect and read timeout in milliseconds; in execute, running out of either one gives
     * "http_resp_timeout".
     */
    private static final int TIMEOUT = 15000;
    private static HttpClient instance;
    private Context context;
    private HttpResponse lastResponse;

    private HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the shared instance never holds the caller's
            // activity.
            instance = new HttpClient(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * GET the url, or POST the body when it is not empty.
     */
    public String request(String url, String body) {
        // An empty body counts as none, so "" sends a GET, not an empty POST.
        return execute(url, null, body == null || "".equals(body) ? null : body);
    }

    /**
     * Sends the headers; POSTs the params form-encoded, or GETs when there are none.
     */
    public String request(String url, Map headers, Map<String, String> params) {
        String body = null;
        // A null map leaves body null and sends a GET; an empty map gives body "" and execute
        // POSTs it.
        if (params != null) {
            StringBuffer buf = new StringBuffer();
            try {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (buf.length() > 0) {
                        buf.append("&");
                    }
                    // Keys and values are encoded as UTF-8, so {q: "a b", n: null} becomes
                    // q=a+b&n=.
                    buf.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                    buf.append("=");
                    buf.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
                }
            } catch (IOException e) {
                // URLEncoder throws here only for an unknown charset name; that maps to the
                // generic error code.
                return "http_resp_error";
            }
            body = buf.toString();
        }
        return execute(url, headers, body);
    }

    /**
     * The status and headers of the last reply, or null when it failed.
     */
    public HttpResponse getLastResponse() {
        return lastResponse;
    }

    public static Bitmap downloadBitmap(String url, int width, int height) {
        if (url == null || "".equals(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) toUrl(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Only 200 is accepted here, whereas execute accepts any 2xx status.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The whole body is buffered so it can be decoded twice: bounds first, then pixels.
            byte[] data = readAll(connection.getInputStream());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = 1;
            // The sample size doubles while the image divided by the next size still covers width
            // x height: 1600x1200 asked at 400x300 goes 1, 2, 4 and stops because 1600 / 8 = 200 <
            // 400. A width or height of zero or less keeps the full size.
            while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String execute(String url, Map headers, String body) {
        // Cleared first so any error return leaves getLastResponse null.
        lastResponse = null;
        if (url == null || "".equals(url)) {
            return "http_url_null";
        }
        // An empty network type is taken as no connection, and nothing is opened.
        if ("".equals(NetworkStatus.getNetworkType(context))) {
            return "http_resp_nonet";
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) toUrl(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (headers != null) {
                for (Iterator itr = headers.entrySet().iterator(); itr.hasNext();) {
                    Map.Entry header = (Map.Entry) itr.next();
                    // String.valueOf turns a null key or value into the text "null".
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type among them.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // A status outside 200 to 299 gives the error code, with lastResponse left null.
            if (status < 200 || status >= 300) {
                return "http_resp_error";
            }
            InputStream in = connection.getInputStream();
            // Unzipped only when the reply declares gzip encoding.
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            // Decoded as UTF-8 whatever charset the reply names.
            String data = new String(readAll(in), "UTF-8");
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status,
                    connection.getResponseMessage());
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key; it is skipped.
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        response.addHeader(field.getKey(), value);
                    }
                }
            }
            lastResponse = response;
            return data;
        } catch (SocketTimeoutException e) {
            return "http_resp_timeout";
        } catch (Exception e) {
            return "http_resp_error";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The url with its non-ASCII characters and spaces percent-encoded as UTF-8.
     */
    private static URL toUrl(String url) throws IOException {
        StringBuffer buf = new StringBuffer();
        for (byte b : url.getBytes("UTF-8")) {
            // Negative bytes are the bytes of non-ASCII UTF-8 characters; each, and each space,
            // becomes %XX, so "a b" gives "a%20b" and a two-byte character gives two triples.
            if (b < 0 || b == ' ') {
                buf.append(String.format("%%%02X", b & 0xff));
            } else {
                // ASCII bytes pass unchanged, so existing % escapes and reserved characters stay.
                buf.append((char) b);
            }
        }
        return new URL(buf.toString());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // readAll closes the stream it has drained.
        in.close();
        return out.toByteArray();
    }
}
