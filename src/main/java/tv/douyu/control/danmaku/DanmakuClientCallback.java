package tv.douyu.control.danmaku;

import tv.douyu.control.danmaku.bean.DanmakuBean;
import tv.douyu.control.danmaku.bean.LiveStatusBean;

/**
 * Events of a room's chat connection, delivered on the main thread.
 */
public interface DanmakuClientCallback {
    void onConnect();

    /**
     * Posted only after disconnect(). A connection lost without it ends in onError instead.
     */
    void onDisconnect();

    void onError();

    void onDanmakuReceived(DanmakuBean danmaku);

    void onLiveStatusReceived(LiveStatusBean liveStatus);
}
