/*
 * Stand-in for the two platforms' servers, which cannot be had here. One HTTP server (the JDK's
 * com.sun.net.httpserver) on a loopback port answers every URL that the app's api/ classes build:
 * paths below /api/client/ are source 0's (SourceZero), other paths below /api/ source 1's
 * (SourceOne), and /img/<name>.png are the plain images that the replies name. The app reaches it
 * through the JVM settings http.proxyHost / http.proxyPort, so requests keep their real hosts.
 * Answers are computed from a catalogue JSON file (Catalogue); room replies name the room chat
 * server (ChatServer) that this server starts beside itself.
 *
 * Standalone: java stubs.server.PlatformServer <port> <catalogue.json>
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class PlatformServer {

    final Catalogue catalogue;
    final ChatServer chat;
    private final HttpServer http;
    private final SourceZero sourceZero = new SourceZero(this);
    private final SourceOne sourceOne = new SourceOne(this);

    /** Starts the HTTP server on the loopback port (0 picks a free one) and the chat server. */
    public PlatformServer(int port, String cataloguePath) throws Exception {
        catalogue = new Catalogue(cataloguePath);
        chat = new ChatServer();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The room stops living: later replies say so, and its chat clients are told. */
    public void stopLive(String roomId) {
        catalogue.stopLive(roomId);
        chat.stopLive(roomId);
    }

    public void stop() {
        http.stop(0);
        chat.close();
    }

    public static void main(String[] args) throws Exception {
        PlatformServer server = new PlatformServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("platform server on 127.0.0.1:" + server.port() + ", chat on " + server.chat.host()
                + ":" + server.chat.port() + "; point http.proxyHost/http.proxyPort at it");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            String path = exchange.getRequestURI().getPath();
            Object reply = null;
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path.substring(5, path.length() - 4)));
                return;
            } else if (path.startsWith("/api/client/")) {
                reply = sourceZero.answer(call.below("/api/client/"));
            } else if (path.startsWith("/api/")) {
                reply = sourceOne.answer(call.below("/api/"));
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A plain image: one solid colour that the name picks. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One request: its path below the source's prefix, its query and form parameters, cookies and host. */
    static class Call {

        final HttpExchange exchange;
        final String host;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        String path;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            URI uri = exchange.getRequestURI();
            host = uri.getHost() != null ? uri.getRawAuthority() : exchange.getRequestHeaders().getFirst("Host");
            path = uri.getPath();
            parse(uri.getRawQuery());
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                body.write(buffer, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String pair : cookie.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    cookies.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
        }

        private void parse(String query) throws IOException {
            if (query == null) {
                return;
            }
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
        }

        Call below(String prefix) {
            path = path.substring(prefix.length()).replaceAll("/+", "/");
            return this;
        }

        String param(String name) {
            return params.get(name);
        }

        int number(String name, int otherwise) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The URL of a plain image on the host that this request went to. */
        String image(String name) {
            return "http://" + host + "/img/" + name + ".png";
        }
    }
}
