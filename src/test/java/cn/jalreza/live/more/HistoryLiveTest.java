package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Watch history from the More tab: the rooms watched by this user, two tabs on source 0, one on source 1. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryLiveTest extends OnEachSource {

    public HistoryLiveTest(int source) {
        super(source);
    }

    @Before
    public void login() throws Exception {
        StandIn.login("pw123");
    }

    @Test
    public void historyShowsTheWatchedRooms() throws Exception {
        // playing records the watch on source 1, whose server keeps such records
        PlayerTest.play().pause().stop().destroy();
        HistoryLiveActivity history = (HistoryLiveActivity) MoreTab.open(MoreTab.main(), R.id.more_livehistory_view);
        String shown = FollowLiveTest.texts(history.historyFragment);
        assertTrue(shown, shown.contains("围棋夜谈"));
        // Only source 0 has a tab switcher, with two pages; source 1 has one page, and only its
        // list holds 象棋残局.
        assertEquals(source == 0, history.tabSwitcher != null);
        assertEquals(source == 0 ? 2 : 1, history.viewPager.getAdapter().getCount());
        assertEquals(source == 1, shown.contains("象棋残局"));

        StandIn.server.stop();
        history = (HistoryLiveActivity) MoreTab.open(MoreTab.main(), R.id.more_livehistory_view);
        assertEquals(shown, FollowLiveTest.texts(history.historyFragment));
    }
}
