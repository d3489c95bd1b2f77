/*
 * Switches ads through MobclickAgent.setConfigParams and follows the splash to the main screen,
 * then to the room of the home tab's first live. Along the way it reads the texts of each screen's
 * ad layout. With no keys set, every layout must be empty; with the three Ad- keys set to "true",
 * each must show 广告. When VersionCode equals this build's versionCode, the splash must show no ad
 * even though Ad-Loading is on.
 */
package cn.jalreza.live.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.hello.LoadActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Start;

/** Ads: the splash, home and room screens show the ad stand-in only when the online config sets them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The three screen switches come first, so subList(0, 3) takes them without VersionCode.
     */
    private static final List<String> KEYS = Arrays.asList("Ad-Loading", "Ad-Home", "Ad-Video", "VersionCode");

    @After
    public void stop() {
        // Each key is reset to null after each test, so values set here do not carry into the next
        // test.
        for (String key : KEYS) {
            MobclickAgent.setConfigParams(key, null);
        }
        StandIn.stop();
    }

    @Test
    public void adsShowOnlyWhenTheOnlineConfigSetsThem() throws Exception {
        StandIn.start(0);
        assertEquals("[[], [], []]", ads().toString());
        for (String key : KEYS.subList(0, 3)) {
            MobclickAgent.setConfigParams(key, "true");
        }
        assertEquals("[[广告], [广告], [广告]]", ads().toString());
    }

    @Test
    public void noAdWhenTheOnlineVersionCodeIsThisBuilds() throws Exception {
        StandIn.start(0);
        MobclickAgent.setConfigParams("Ad-Loading", "true");
        // The running package's own versionCode, read from the package manager.
        MobclickAgent.setConfigParams("VersionCode", String.valueOf(StandIn.context.getPackageManager()
                .getPackageInfo(StandIn.context.getPackageName(), 0).versionCode));
        Activity splash = Robolectric.setupActivity(LoadActivity.class);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.loading_ad_layout)).getChildCount());
        // The splash must still hand over to the next screen within 6 s without its ad, or
        // Start.next throws AssertionError.
        Start.next(splash, 6000);
    }

    /** The ad layouts' texts on the splash, the main screen it opens, and the room that the home tab's first live opens. */
    private static List<Object> ads() throws Exception {
        Activity splash = Robolectric.setupActivity(LoadActivity.class);
        // The splash gets 6 s to start the main screen, which then gets 3 s to load its home tab.
        Activity main = Start.open(Start.next(splash, 6000), 3000);
        main.findViewById(R.id.home_item_live_layout1).performClick();
        Activity room = Start.open(Start.next(main, 2000), 2000);
        // Typed as a list of Object so the three text lists print together as [[...], [...],
        // [...]].
        return Arrays.<Object>asList(Start.texts(splash.findViewById(R.id.loading_ad_layout)),
                Start.texts(main.findViewById(R.id.ad_main_layout)),
                Start.texts(room.findViewById(R.id.liveinfo_adview)));
    }
}
