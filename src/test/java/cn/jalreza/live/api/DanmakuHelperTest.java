package cn.jalreza.live.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.ServerInfoEntity;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The player's danmaku through DanmakuHelper and the room chat of the platform stand-in (source 0). */
@RunWith(RobolectricTestRunner.class)
public class DanmakuHelperTest {

    private final List<String> heard = new CopyOnWriteArrayList<>();
    private Activity activity;
    private DanmakuHelper helper;
    private Socket other;

    @Before
    public void join() throws Exception {
        StandIn.start(0);
        LiveDetailEntity room = (LiveDetailEntity) StandIn.call((loader, callback) -> loader.loadAnchorInfo("11", callback))[0];
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new DanmakuHelper(room, activity);
        helper.setListener(heard::add);
        ServerInfoEntity chat = (ServerInfoEntity) room.getServers().get(0);
        other = new Socket(chat.getIp(), chat.getPort());
        other.setSoTimeout(10000);
        say("{\"type\":\"join\",\"rid\":\"11\"}");
        // the other client speaks until the helper, once joined, hears it
        for (int i = 0; i < 100 && !heard.contains("有人吗"); i++) {
            say("{\"type\":\"chatmsg\",\"rid\":\"11\",\"content\":\"有人吗\"}");
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(heard.contains("有人吗"));
    }

    @After
    public void stop() throws Exception {
        other.close();
        StandIn.stop();
    }

    @Test
    public void danmakuIsHeardFromAnotherClientAndSentToIt() throws Exception {
        helper.sendDanmaku("你好");
        BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
        String content;
        do {
            content = JSON.parseObject(in.readLine()).getString("content");
        } while (!"你好".equals(content));
    }

    @Test
    public void aRoomThatStopsLivingClosesTheScreen() throws Exception {
        StandIn.server.stopLive("11");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("该房间已停止直播！", ShadowToast.getTextOfLatestToast());
    }

    private void say(String line) throws Exception {
        OutputStream out = other.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
