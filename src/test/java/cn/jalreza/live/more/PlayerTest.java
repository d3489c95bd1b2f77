/*
 * Tests VideoPlayerActivity as play() reaches it: room 11 on LiveInfoActivity, its play button,
 * and the intent that button starts. open starts StandIn on a source and keeps the player
 * controller and the room from its key_video_entity extra. close tears down the player, the second
 * client socket and StandIn after each test. hear connects another chat client to the room's first
 * server and keeps speaking until the danmaku view draws something. heard reads what that client
 * receives, and say writes one JSON line to it. The tests cover the stream, danmaku display and
 * settings, overlay controls and gestures, and the room going offline.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.ServerInfoEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import stubs.host.Start;

/** The player, opened by the room screen's play button, with the room chat of the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp")
public class PlayerTest {

    /**
     * Null until open runs. close checks it together with isDestroyed, so a player that a test
     * already destroyed is not torn down twice.
     */
    private ActivityController<VideoPlayerActivity> player;
    /**
     * The room from the player's intent; hear connects to its first chat server.
     */
    private LiveDetailEntity room;
    /**
     * Set by hear; say and heard write to and read from it, and close closes it when it is set.
     */
    private Socket other;

    @After
    public void close() throws Exception {
        if (player != null && !player.get().isDestroyed()) {
            player.pause().stop().destroy();
        }
        if (other != null) {
            other.close();
        }
        StandIn.stop();
    }

    @Test
    public void playsTheRoomStreamAndRefreshesIt() throws Exception {
        VideoPlayerActivity activity = open(0);
        VideoView video = (VideoView) activity.findViewById(R.id.player_video_view);
        // The path must be an http URL ending in /live/11.flv for room 11, and the video is
        // already playing after open.
        assertTrue(shadowOf(video).getVideoPath().matches("http://.+/live/11\\.flv"));
        assertTrue(video.isPlaying());
        Object layout = video.getLayoutParams();
        // The prepared callback is fired by hand with a null player. assertNotSame compares
        // identity, so afterwards the view must hold a new LayoutParams object, not the old one
        // changed.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        Start.run(100);
        assertNotSame(layout, video.getLayoutParams());

        activity.findViewById(R.id.player_refresh_btn).performClick();
        // The refresh click stops the video. Polling up to 50 times 5 ms allows about 250 ms,
        // after which the state must be STOP. After Start.run(1000) the video must play again.
        for (int i = 0; i < 50 && video.isPlaying(); i++) {
            Thread.sleep(5);
        }
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
        Start.run(1000);
        assertTrue(video.isPlaying());
    }

    @Test
    public void showsAReceivedDanmakuWithTheStoredSettings() throws Exception {
        // These Config prefs are written before open: size 8, density 2, border style 1 and
        // transparency 0.5.
        RuntimeEnvironment.getApplication().getSharedPreferences("Config", 0).edit().putInt("DanmakuSize", 8)
                .putInt("DanmakuDensity", 2).putInt("DanmakuBorderStyle", 1).putFloat("DanmakuTransparency", 0.5f).commit();
        VideoPlayerActivity activity = open(0);
        int[] shown = hear();
        // shown holds what hear measured from its own messages, drawn with the stored settings.
        // The chat message sent after it is not measured.
        Start.run(3500);
        say("{\"type\":\"chatmsg\",\"rid\":\"11\",\"content\":\"主播好厉害\"}");
        Start.run(1500);

        // Density 2 is expected to give a maximumVisibleSize of 200, and stored border style 1 a
        // DanmakuGlobalConfig borderStyle of 0.
        assertEquals(200, DanmakuGlobalConfig.DEFAULT.maximumVisibleSize);
        assertEquals(0, DanmakuGlobalConfig.DEFAULT.borderStyle);
        assertTrue("alpha " + shown[0], Math.abs(shown[0] - 127) < 10);
        // Transparency 0.5 of 255 is about 127, and a gap under 10 is allowed. The expected text
        // height is 8 × getDp4 / 4; with a getDp4 of 8 that is 16 px, and the drawn height must
        // lie between 11.2 and 20.8.
        float textSize = 8 * ScreenMetrics.getInstance(activity).getDp4() / 4f;
        assertTrue("height " + shown[1], shown[1] > textSize * 0.7f && shown[1] < textSize * 1.3f);
    }

    @Test
    public void sendsTheTypedTextButNotAnEmptyOne() throws Exception {
        VideoPlayerActivity activity = open(0);
        hear();
        // The danmaku button shows the second panel. A send with empty text must send nothing:
        // heard returns 你好 as the first message past hear's own. The panel is opened again before
        // typing, and after the send the first panel is visible.
        activity.findViewById(R.id.player_danmaku_btn).performClick();
        Start.run(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_second_panel).getVisibility());
        activity.findViewById(R.id.player_send_btn).performClick();
        activity.findViewById(R.id.player_danmaku_btn).performClick();
        Start.run(500);
        ((TextView) activity.findViewById(R.id.player_send_edt)).setText("你好");
        activity.findViewById(R.id.player_send_btn).performClick();

        assertEquals("你好", heard());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_first_panel).getVisibility());
    }

    @Test
    public void labelsCycleSizeDensityAndBorderStyleAndTheBarSetsTransparency() throws Exception {
        // With size 6 stored, one size click stores 7 and shows str_size_xl. One density click
        // stores 2 and shows str_density_l. One border click stores 1, shows str_silde_nor and
        // leaves the global borderStyle at 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("Config", 0).edit().putInt("DanmakuSize", 6).commit();
        VideoPlayerActivity activity = open(0);
        SharedPreferences saved = activity.getSharedPreferences("Config", 0);
        TextView size = (TextView) activity.findViewById(R.id.player_size_tv);
        TextView density = (TextView) activity.findViewById(R.id.player_density_tv);
        TextView border = (TextView) activity.findViewById(R.id.player_border_tv);
        density.performClick();
        Start.run(500);
        assertEquals(2, saved.getInt("DanmakuDensity", 0));
        size.performClick();
        border.performClick();
        Start.run(500);

        assertEquals(7, saved.getInt("DanmakuSize", 0));
        assertEquals(activity.getString(R.string.str_size_xl), size.getText());
        assertEquals(200, DanmakuGlobalConfig.DEFAULT.maximumVisibleSize);
        assertEquals(activity.getString(R.string.str_density_l), density.getText());
        assertEquals(1, saved.getInt("DanmakuBorderStyle", 0));
        assertEquals(0, DanmakuGlobalConfig.DEFAULT.borderStyle);
        assertEquals(activity.getString(R.string.str_silde_nor), border.getText());

        SeekBar transparency = (SeekBar) activity.findViewById(R.id.player_transparency_sb);
        // Progress 40 stores 0.4 and sets the global transparency to 0.4. Progress 5 gives 0.15,
        // not 0.05, so at the low end the mapping is not simply progress over 100.
        transparency.setProgress(40);
        assertEquals(0.4f, saved.getFloat("DanmakuTransparency", 0), 0.001f);
        assertEquals(0.4f, DanmakuGlobalConfig.DEFAULT.transparency, 0.001f);
        transparency.setProgress(5);
        assertEquals(0.15f, DanmakuGlobalConfig.DEFAULT.transparency, 0.001f);
    }

    @Test
    public void showsBatteryAndClockHidesControlsAndDragsVolumeAndBrightness() throws Exception {
        VideoPlayerActivity activity = open(0);
        TextView battery = (TextView) activity.findViewById(R.id.player_battery_tv);
        // Level 45 of scale 50 gives 45 × 100 / 50 = 90, shown as 90% while discharging. The same
        // level while charging shows 充电 instead.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50)
                .putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
        Start.run(100);
        assertEquals("90%", battery.getText().toString());
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        Start.run(100);
        assertEquals("充电", battery.getText().toString());

        TextView clock = (TextView) activity.findViewById(R.id.player_clock_tv);
        String seen = "";
        // The clock is sampled 30 times, with Start.run(100) between samples. Each reading must be
        // two digits, a colon or a space, then two digits, and the separator must appear in both
        // forms across the samples.
        for (int i = 0; i < 30; i++) {
            assertTrue(clock.getText().toString().matches("\\d\\d[: ]\\d\\d"));
            seen += clock.getText().charAt(2);
            Start.run(100);
        }
        assertTrue(seen.contains(":") && seen.contains(" "));

        View controls = activity.findViewById(R.id.player_control_layout);
        View danmaku = activity.findViewById(R.id.player_danmaku_view);
        // After Start.run(2500) with no touch the controls are GONE. A drag with zero rise, that
        // is a plain tap, on the danmaku view brings them back.
        Start.run(2500);
        assertEquals(View.GONE, controls.getVisibility());
        drag(danmaku, 0.5f, 0);
        assertEquals(View.VISIBLE, controls.getVisibility());

        TextView hint = (TextView) activity.findViewById(R.id.player_hint_tv);
        // An upward drag at 0.8 of the width changes the volume, and one at 0.2 changes the
        // brightness. Each hint must match its str_player_volume or str_player_light format with
        // the value stored in AppConfig, and it is hidden again by Start.run(1200).
        drag(danmaku, 0.8f, 0.3f);
        assertEquals(View.VISIBLE, hint.getVisibility());
        String volume = hint.getText().toString();
        Start.run(1200);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(activity.getString(R.string.str_player_volume, AppConfig.getInstance(activity).getVolumeNum()), volume);
        assertTrue(AppConfig.getInstance(activity).getVolumeNum() > 5);

        drag(danmaku, 0.2f, 0.3f);
        String light = hint.getText().toString();
        Start.run(1200);
        int screenLight = AppConfig.getInstance(activity).getScreenLight();
        assertEquals(activity.getString(R.string.str_player_light, screenLight), light);
        assertTrue(screenLight > 8);
        // Window brightness is the stored light divided by 15; for example, a light of 9 gives
        // 0.6.
        assertEquals(screenLight / 15f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void closesWhenTheRoomStopsLivingAndDisconnectsOnClose() throws Exception {
        VideoPlayerActivity activity = open(0);
        hear();
        stopsLiving(activity);

        player.pause().stop().destroy();
        boolean connected = true;
        // After the room stops and the player is destroyed, the loop polls up to 100 times, with
        // Start.run(100) each, for a thread named danmaku-11. It passes once no such thread is
        // left.
        for (int i = 0; i < 100 && connected; i++) {
            Start.run(100);
            connected = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                connected |= thread.getName().equals("danmaku-11");
            }
        }
        assertFalse(connected);
    }

    @Test
    public void onSourceOneTheRoomChatGoesBothWaysAndClosesThePlayer() throws Exception {
        // On source 1 a message typed in the player reaches the other client, and stopLive on the
        // server closes the player.
        VideoPlayerActivity activity = open(1);
        assertTrue(((VideoView) activity.findViewById(R.id.player_video_view)).isPlaying());
        hear();
        ((TextView) activity.findViewById(R.id.player_send_edt)).setText("你好");
        activity.findViewById(R.id.player_send_btn).performClick();
        assertEquals("你好", heard());
        stopsLiving(activity);
    }

    /** Opens room 11 on the room screen, taps play and opens the player with the intent it starts. */
    static ActivityController<VideoPlayerActivity> play() throws Exception {
        // Network play is switched on first; without it the room screen's play click only gives
        // the mobile-network toast, as RoomTest checks.
        tv.douyu.control.api.Config.getInstance(StandIn.context).setmIsNetWork(true);
        Activity info = Start.open(new Intent(StandIn.context, LiveInfoActivity.class).putExtra("live_room_id", "11"), 2000);
        info.findViewById(R.id.liveinfo_play_iv).performClick();
        // The player is built from the intent that the room screen started, so it carries the
        // room's key_video_entity extra.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
                Start.next(info, 2000)).setup();
        Start.run(200);
        return player;
    }

    private VideoPlayerActivity open(int source) throws Exception {
        StandIn.start(source);
        player = play();
        // open must run before hear, since hear needs both player and room.
        room = (LiveDetailEntity) player.get().getIntent().getSerializableExtra("key_video_entity");
        return player.get();
    }

    /** The room stops living on the stand-in; the player closes with its toast. */
    private static void stopsLiving(VideoPlayerActivity activity) throws Exception {
        // After the server's stopLive for room 11, the loop polls up to 100 times with
        // Start.run(100) until the player is finishing, and then the closing toast is checked.
        StandIn.server.stopLive("11");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Start.run(100);
        }
        assertTrue(activity.isFinishing());
        assertEquals("该房间已停止直播！", ShadowToast.getTextOfLatestToast());
    }

    /** The next danmaku that the other client hears, past its own "有人吗". */
    private String heard() throws Exception {
        // Lines are read until one has a content other than hear's 有人吗, so leftover probe messages
        // are skipped. Each line must parse as JSON. With setSoTimeout(10000), a silent socket
        // makes readLine throw after 10 s.
        BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
        String content;
        do {
            content = JSON.parseObject(in.readLine()).getString("content");
        } while ("有人吗".equals(content));
        return content;
    }

    /**
     * Another client joins the room and speaks until the player draws it; answers the highest alpha
     * and the height of what the danmaku view draws.
     */
    private int[] hear() throws Exception {
        // The first entry of getServers is cast to ServerInfoEntity, and its ip and port are where
        // the second client connects.
        ServerInfoEntity chat = (ServerInfoEntity) room.getServers().get(0);
        other = new Socket(chat.getIp(), chat.getPort());
        other.setSoTimeout(10000);
        // The client joins room 11 first. It then sends 有人吗 up to 50 times; each send is followed
        // by Start.run(500) and a full draw of the danmaku view into an ARGB bitmap.
        say("{\"type\":\"join\",\"rid\":\"11\"}");
        View view = player.get().findViewById(R.id.player_danmaku_view);
        for (int i = 0; i < 50; i++) {
            say("{\"type\":\"chatmsg\",\"rid\":\"11\",\"content\":\"有人吗\"}");
            Start.run(500);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int alpha = 0, top = -1, bottom = -1;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    // The top byte of an ARGB pixel is its alpha, and any nonzero alpha counts as
                    // drawn. top keeps the first such row and bottom the last, so text in rows 100
                    // to 115 gives a height of 115 − 100 + 1 = 16.
                    int a = bitmap.getPixel(x, y) >>> 24;
                    if (a > 0) {
                        alpha = Math.max(alpha, a);
                        top = top < 0 ? y : top;
                        bottom = y;
                    }
                }
            }
            if (alpha > 0) {
                return new int[] { alpha, bottom - top + 1 };
            }
        }
        // Reached when all 50 rounds draw nothing.
        throw new AssertionError("the player drew no danmaku");
    }

    private void say(String line) throws Exception {
        OutputStream out = other.getOutputStream();
        // Each message is one JSON line, ended by a newline, encoded as UTF-8 and flushed at once.
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Taps (rise 0) or drags up by rise of the height, on the danmaku view at x of its width. */
    private static void drag(View view, float x, float rise) throws Exception {
        long time = SystemClock.uptimeMillis();
        // The touch starts at 0.8 of the height. With a rise of 0.3 and a height of 1000, the ten
        // moves step 30 px each and end at 800 − 300 = 500, where the UP also lands. A rise of 0
        // sends no moves, only down and up at the same point.
        float px = view.getWidth() * x, py = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, px, py, 0));
        for (int i = 1; i <= 10 && rise > 0; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, px,
                    py - view.getHeight() * rise * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, px,
                py - view.getHeight() * rise, 0));
        Start.run(100);
    }
}
