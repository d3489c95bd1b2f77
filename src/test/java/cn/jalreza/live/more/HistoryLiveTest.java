package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Start;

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
        // the player records a watch; only source 1's server keeps such records
        DataLoader.getInstance(StandIn.context).refreshCache("11");
        HistoryLiveActivity history = (HistoryLiveActivity) MoreTab.open(MoreTab.main(), R.id.more_livehistory_view);
        Start.show(history);
        String shown = FollowLiveTest.texts(history.historyFragment);
        assertTrue(shown, shown.contains("围棋夜谈"));
        assertEquals(source == 0, history.tabSwitcher != null);
        assertEquals(source == 0 ? 2 : 1, history.viewPager.getAdapter().getCount());
        assertEquals(source == 1, shown.contains("象棋残局"));
    }
}
