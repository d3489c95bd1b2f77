/*
 * Keeps one TCP connection to a room's chat server: connect starts a reader thread that opens the
 * socket, joins the room and parses each line, while sendDanmaku queues writes on a single sender
 * thread. Room, host, port and callback must be set before connect, since the threads read them.
 * Messages and connection events are posted to the main looper. The closed flag lets the reader
 * thread tell a disconnect from a failure.
 */
package tv.douyu.control.danmaku;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.douyu.control.danmaku.bean.DanmakuBean;
import tv.douyu.control.danmaku.bean.LiveStatusBean;

/**
 * Client of a room's chat server: TCP, one JSON object a line in UTF-8. It joins the room with
 * {"type":"join","rid":...}, sends {"type":"chatmsg","rid":...,"content":...} and receives
 * chatmsg and {"type":"live_status","rid":...,"status":...} lines. Callbacks run on the main thread.
 */
public class DanmakuClient {

    /**
     * Connect timeout in milliseconds; a server that does not accept within 10 seconds leads to
     * onError.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    private String roomID;
    private String host;
    private String port;
    private DanmakuClientCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile Writer writer;
    private volatile boolean closed;

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setDanmakuClientCallback(DanmakuClientCallback callback) {
        this.callback = callback;
    }

    public void connect() {
        closed = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                receive();
            }
        }, "danmaku-" + roomID).start();
    }

    public void disconnect() {
        // Set before the socket closes, so the reader thread, whose read then fails, sees a
        // deliberate close and does not post onError.
        closed = true;
        sender.shutdown();
        close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDisconnect();
                }
            }
        });
    }

    public void sendDanmaku(final String text) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    send("chatmsg", text);
                } catch (IOException e) {
                    fail();
                }
            }
        });
    }

    private void receive() {
        try {
            Socket connection = new Socket();
            socket = connection;
            // A port that is not a number makes parseInt throw, and the catch below turns that
            // into onError.
            connection.connect(new InetSocketAddress(host, Integer.parseInt(port)), CONNECT_TIMEOUT);
            // disconnect may have run while connecting; then the thread stops without joining or
            // posting onConnect, and finally closes the socket.
            if (closed) {
                return;
            }
            writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            // The join is written before onConnect is posted, so a chat sent from that callback
            // follows the join on the wire.
            send("join", null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onConnect();
                    }
                }
            });
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                dispatch(JSON.parseObject(line));
            }
            // A null line means the server ended the stream; unless disconnect caused it, it is
            // reported as an error.
            if (!closed) {
                fail();
            }
        } catch (Exception e) {
            if (!closed) {
                fail();
            }
        } finally {
            close();
        }
    }

    private void dispatch(final JSONObject message) {
        // Messages are dropped while no callback is set; types other than chatmsg and live_status
        // are ignored on the main thread.
        if (message == null || callback == null) {
            return;
        }
        final String type = message.getString("type");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ("chatmsg".equals(type)) {
                    callback.onDanmakuReceived(new DanmakuBean(message.getString("content")));
                } else if ("live_status".equals(type)) {
                    callback.onLiveStatusReceived(new LiveStatusBean(message.getString("rid"),
                            message.getString("status")));
                }
            }
        });
    }

    private synchronized void send(String type, String content) throws IOException {
        // writer is set only after the socket connects, so a send before that throws and
        // sendDanmaku posts onError.
        if (writer == null) {
            throw new IOException("not connected");
        }
        JSONObject message = new JSONObject();
        message.put("type", type);
        message.put("rid", roomID);
        if (content != null) {
            message.put("content", content);
        }
        // The newline ends the message, matching the one-object-a-line framing the reader uses.
        writer.write(message.toJSONString() + "\n");
        writer.flush();
    }

    private void fail() {
        // Closing the socket makes a read blocked on the reader thread throw, which ends that
        // thread.
        close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    private void close() {
        Socket connection = socket;
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
