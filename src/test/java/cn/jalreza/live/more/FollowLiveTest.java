/*
 * Logs the catalogue's user in before each test, on each source, then opens My follows from the
 * More tab. In the catalogue the user already follows room 21, which is not living; follow adds
 * rooms through DataLoader.addFollow and waits on StandIn.call. The tests check the split between
 * the online and offline fragments, the result of a pull after the server changes, the right tab,
 * and the retry page when the proxy points at a closed port.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.prefs.AppConfig;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Start;

/** My follows from the More tab: live rooms in the online tab, others in the offline tab, pull to refresh, the retry page; on each source. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowLiveTest extends OnEachSource {

    public FollowLiveTest(int source) {
        super(source);
    }

    @Before
    public void login() throws Exception {
        // The catalogue's password, so the login succeeds before follow reads the token from
        // AppConfig.
        StandIn.login("pw123");
    }

    /** Follows the room as the room screen does. */
    private static void follow(String roomId) throws Exception {
        // Blocks for up to 20 s until the callback answers; its result and code are not checked.
        StandIn.call((loader, callback) -> loader.addFollow(roomId, AppConfig.getInstance(StandIn.context).getToken(), callback));
    }

    /** The texts of a tab's list. */
    static String texts(Fragment tab) {
        return Start.texts(tab.getView()).toString();
    }

    /** A finger pulling the list down past its header, then letting go. */
    static void pull(Fragment tab) throws Exception {
        View list = tab.getView().findViewById(R.id.lives_pull_refresh_view);
        long time = SystemClock.uptimeMillis();
        for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 },
                { MotionEvent.ACTION_MOVE, 600 }, { MotionEvent.ACTION_UP, 600 } }) {
            // time += 50 puts each event 50 ms after the one before; y goes 10, 300, 600, a
            // 590-pixel pull lifted at 600.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 50, step[0], 100, step[1], 0));
        }
    }

    @Test
    public void followsAreSplitByLiveAndPullRefreshes() throws Exception {
        follow("11");
        FollowLiveActivity follows = (FollowLiveActivity) MoreTab.open(MoreTab.main(), R.id.more_myfollow_view);
        Start.draw(follows);
        // Room 11, living, appears online; room 21, the catalogue's follow that is not living,
        // appears offline.
        assertTrue(texts(follows.onlineFragment), texts(follows.onlineFragment).contains("象棋残局"));
        assertTrue(texts(follows.offlineFragment), texts(follows.offlineFragment).contains("山间徒步"));
        assertTrue(!texts(follows.onlineFragment).contains("山间徒步") && !texts(follows.offlineFragment).contains("象棋残局"));

        follow("12");
        // After following room 12 and stopping room 11, the pull should show 12 online and move 11
        // offline.
        StandIn.server.stopLive("11");
        pull(follows.onlineFragment);
        Start.run(1500);
        assertTrue(texts(follows.onlineFragment), texts(follows.onlineFragment).contains("围棋夜谈") && !texts(follows.onlineFragment).contains("象棋残局"));
        List<String> offline = Start.texts(follows.offlineFragment.getView());
        // Each of the two offline rooms appears exactly once, so the refresh replaces the offline
        // list rather than adding to it.
        assertEquals(offline.toString(), Arrays.asList(1, 1), Arrays.asList(Collections.frequency(offline, "山间徒步"), Collections.frequency(offline, "象棋残局")));
        follows.findViewById(R.id.right_tab_tv).performClick();
        Start.run(500);
        // The right tab selects the pager's page 1.
        assertEquals(1, follows.viewPager.getCurrentItem());
    }

    @Test
    public void theRetryPageLoadsOnceTheStandInAnswers() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 and then closing the socket gives a port with no listener, so requests
        // sent through the proxy fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        FollowLiveActivity follows = (FollowLiveActivity) MoreTab.open(MoreTab.main(), R.id.more_myfollow_view);
        // The failed load leaves the retry page showing its no-data text.
        assertEquals("[暂无数据，点击重试]", Start.texts(follows.refreshView).toString());

        System.setProperty("http.proxyPort", port);
        ((ViewGroup) follows.refreshView).getChildAt(0).performClick();
        Start.run(1500);
        assertEquals(View.GONE, follows.refreshView.getVisibility());
        assertTrue(texts(follows.offlineFragment), texts(follows.offlineFragment).contains("山间徒步"));
    }
}
