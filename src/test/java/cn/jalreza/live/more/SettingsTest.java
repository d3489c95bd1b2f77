/*
 * Checks the settings screen, opened from the More tab on source 0, against what it saves in the
 * "Config" preferences. The network bar and the danmaku controls each write a key. Cleaning
 * empties the image folder and the HttpCache. A 3 MB file and one cache entry are planted before
 * the screen opens, so the size label has something to show and something to clear.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.HttpCache;
import cn.jalreza.live.cast.StandIn;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Start;
import tv.douyu.control.api.Config;

/** Settings, opened from the More tab: the network switch, the danmaku labels and transparency, the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void stop() {
        // Runs after each test, failing ones included.
        StandIn.stop();
    }

    @Test
    public void settingsAreSavedAndTheCacheIsCleared() throws Exception {
        StandIn.start(0);
        File images = new File(Environment.getExternalStorageDirectory(), "qylive/image");
        images.mkdirs();
        // 3 * 1024 * 1024 = 3145728 bytes is what the label reads as (3.0M), which shows the size
        // is counted in units of 1024 * 1024 bytes.
        Files.write(new File(images, "a.pic").toPath(), new byte[3 * 1024 * 1024]);
        // The entry must read back as "" after cleaning, proving the HTTP cache is emptied along
        // with the files.
        HttpCache.getInstance(StandIn.context).put("http://cached/", "{}", true);
        Activity settings = MoreTab.open(MoreTab.main(), R.id.more_setting_view);
        SharedPreferences saved = settings.getSharedPreferences("Config", 0);

        SeekBar network = (SeekBar) settings.findViewById(R.id.setting_network_sb);
        // A tap at 0.7 of the width snaps the bar to 100 and turns the switch on; the tap at 0.2
        // snaps it to 0 and off, so the bar works as a two-position switch.
        MoreTab.tap(network, 0.7f);
        assertEquals(100, network.getProgress());
        // The default passed to getBoolean is the opposite of the value expected here and in the
        // check that follows, so a missing key fails as well; the Config singleton must agree with
        // the preferences.
        assertTrue(saved.getBoolean("IsNetWork", false) && Config.getInstance(settings).getmIsNetWork());
        MoreTab.tap(network, 0.2f);
        assertEquals(0, network.getProgress());
        assertFalse(saved.getBoolean("IsNetWork", true) || Config.getInstance(settings).getmIsNetWork());

        TextView slide = (TextView) settings.findViewById(R.id.danmaku_slide_tv);
        TextView density = (TextView) settings.findViewById(R.id.danmaku_density_tv);
        TextView size = (TextView) settings.findViewById(R.id.danmaku_size_tv);
        assertEquals("默认 适中 大", slide.getText() + " " + density.getText() + " " + size.getText());
        // One click on each label moves it one choice on, giving 无边框 较多 特大 and the saved ints 1, 2
        // and 7.
        slide.performClick();
        density.performClick();
        size.performClick();
        Start.run(1000);
        assertEquals("无边框 较多 特大", slide.getText() + " " + density.getText() + " " + size.getText());
        assertEquals("1 2 7", saved.getInt("DanmakuBorderStyle", 0) + " " + saved.getInt("DanmakuDensity", 0) + " "
                + saved.getInt("DanmakuSize", 0));

        SeekBar transparency = (SeekBar) settings.findViewById(R.id.danmaku_tvtra_sb);
        MoreTab.tap(transparency, 0.4f);
        // Progress over 100 is the saved transparency and the preview's alpha; a tap at 0.4 should
        // give about 0.40, and the 0.3 to 0.5 range allows for where on the track the tap lands.
        float chosen = transparency.getProgress() / 100f;
        assertTrue(chosen > 0.3f && chosen < 0.5f);
        assertEquals(chosen, saved.getFloat("DanmakuTransparency", 0), 0.001f);
        assertEquals(chosen, settings.findViewById(R.id.danmaku_tvtra_tv).getAlpha(), 0.001f);

        TextView cacheSize = (TextView) settings.findViewById(R.id.setting_cleansize_tv);
        assertEquals("(3.0M)", cacheSize.getText().toString());
        // After 1 s the label must read (0.00M), the folder must hold no file and the cache entry
        // must be gone.
        MoreTab.tap(settings.findViewById(R.id.setting_clean_layout), 0.5f);
        Start.run(1000);
        assertEquals("(0.00M)", cacheSize.getText().toString());
        assertEquals(0, images.list().length);
        assertEquals("", HttpCache.getInstance(StandIn.context).getCache("http://cached/"));
    }
}
