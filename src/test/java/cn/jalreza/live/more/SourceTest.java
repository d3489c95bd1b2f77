/*
 * Logs in on source 0, opens the source screen from the More tab and picks the second source. It
 * then restarts MainActivity and checks that it reloads from source 1: the logo, the API paths
 * fetched and the login row. A ProxySelector wrapper records the path of each URI the process asks
 * a proxy for. That record is how the test tells which source's paths were requested.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.MainActivity;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.host.Start;

/** Source, opened from the More tab: the main screen comes back with the other platform's logo, tabs and login. */
@RunWith(RobolectricTestRunner.class)
public class SourceTest {

    /**
     * The default selector captured when the test instance is built, answered through by the
     * wrapper and put back after each test.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();

    @After
    public void stop() {
        // Restored before StandIn.stop so no later test keeps recording into this test's list.
        ProxySelector.setDefault(proxies);
        StandIn.stop();
    }

    @Test
    public void choosingASourceReloadsTheMainScreenFromIt() throws Exception {
        StandIn.start(0);
        StandIn.login("pw123");
        ActivityController<MainActivity> main = MoreTab.main();
        TextView user = (TextView) main.get().findViewById(R.id.more_username_tv);
        assertEquals("小明", user.getText().toString());
        Activity source = MoreTab.open(main, R.id.more_source_view);
        GridView grid = (GridView) source.findViewById(R.id.source_gridview);
        assertEquals("[来源一, 来源二]", Start.texts(grid).toString());

        // A copy-on-write list, since select may be called from network threads while the test
        // reads the list.
        final List<String> asked = new CopyOnWriteArrayList<String>();
        // Installed only once the source screen is open, so the record holds just the requests
        // made after the switch.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                asked.add(uri.getPath());
                return proxies.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Index 1 is 来源二, the second source; picking it must finish the screen at once and save 1
        // as "source_type".
        MoreTab.tap(grid.getChildAt(1).findViewById(R.id.source_gv_layout), 0.5f);
        assertTrue(source.isFinishing());
        assertEquals(1, source.getSharedPreferences("Config", 0).getInt("source_type", 0));
        // restart then resume brings the main screen back as after returning from the source
        // screen; 2 s lets its tabs load.
        main.restart().resume();
        Start.run(2000);

        ImageView logo = (ImageView) main.get().findViewById(R.id.main_title_logo_iv);
        // Compares the resource id the logo's drawable was created from, not the picture itself.
        assertEquals(R.drawable.icon_logo_zhanqi, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // home banner and sections, game tab, live tab: each from source 1's paths, none from source 0's
        for (String path : Arrays.asList("/api/touch/apps.banner", "/api/static/live.index/", "/api/static/game.lists/",
                "/api/static/live.hots/")) {
            assertTrue(path + " " + asked, asked.toString().contains(path));
        }
        // No recorded path may contain source 0's prefix "/api/client/".
        assertTrue(asked.toString(), !asked.toString().contains("/api/client/"));
        // The login made on source 0 is not shown after the switch; the row asks the user to log
        // in again.
        assertEquals(source.getString(R.string.str_tologin), user.getText().toString());
    }
}
