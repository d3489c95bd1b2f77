/*
 * Stand-in, part of the platform server (see PlatformServer): the room chat (danmaku) server
 * that room replies name. It speaks the project's line protocol: one JSON object a line;
 * {"type":"join","rid":...} joins a room, {"type":"chatmsg","rid":...,"content":...} is relayed
 * to every client of that room (the sender too), and stopLive sends
 * {"type":"live_status","rid":...,"status":"0"} to them.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class ChatServer {

    private final ServerSocket serverSocket;
    private final Map<Socket, String> clients = new ConcurrentHashMap<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();

    ChatServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        start(this::accept);
    }

    String host() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stopLive(String roomId) {
        JSONObject message = new JSONObject(true);
        message.put("type", "live_status");
        message.put("rid", roomId);
        message.put("status", "0");
        send(roomId, message);
    }

    void close() {
        try {
            serverSocket.close();
            for (Socket socket : sockets) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void start(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                final Socket socket = serverSocket.accept();
                sockets.add(socket);
                start(() -> read(socket));
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void read(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null;) {
                JSONObject message = JSON.parseObject(line);
                if ("join".equals(message.getString("type"))) {
                    clients.put(socket, message.getString("rid"));
                } else if ("chatmsg".equals(message.getString("type")) && clients.containsKey(socket)) {
                    message.put("rid", clients.get(socket));
                    send(clients.get(socket), message);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(socket);
            sockets.remove(socket);
        }
    }

    private void send(String roomId, JSONObject message) {
        byte[] line = (message.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8);
        List<Socket> room = new ArrayList<>();
        for (Map.Entry<Socket, String> client : clients.entrySet()) {
            if (client.getValue().equals(roomId)) {
                room.add(client.getKey());
            }
        }
        for (Socket socket : room) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (socket) {
                    out.write(line);
                    out.flush();
                }
            } catch (IOException e) {
                clients.remove(socket);
            }
        }
    }
}
