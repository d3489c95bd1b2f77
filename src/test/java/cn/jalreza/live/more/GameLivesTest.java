/*
 * Runs one game's lives screen on each source that the parent runner supplies, after
 * Browsing.start has prepared that source. Each test opens GameLivesActivity with a game id and a
 * game name as extras. The first test checks the first page of ten rows, that a row click starts
 * the room screen for room "1", and that pulls change the row count. The second test checks that
 * game "2" shows only the no-data text.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.Browsing;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.host.Start;

/** One game's lives screen, as the game tab opens it, on each source, against the platform stand-in. */
@Config(qualifiers = "w360dp-h640dp")
public class GameLivesTest extends OnEachSource {

    public GameLivesTest(int source) {
        super(source);
    }

    @Override
    @Before
    public void start() throws Exception {
        Browsing.start(source);
    }

    /**
     * Builds the intent with the two extras the screen reads, game_cate_id and game_name_str, and
     * passes it to Start.open with 2000.
     */
    private static Activity open(String id, String name) throws Exception {
        return Start.open(new Intent(StandIn.context, GameLivesActivity.class).putExtra("game_cate_id", id)
                .putExtra("game_name_str", name), 2000);
    }

    @Test
    public void gameLivesListsAPageLoadsMoreOnPullUpReloadsOnPullDownAndOpensARoom() throws Exception {
        Activity lives = open("1", "棋牌");
        ListView list = (ListView) lives.findViewById(R.id.gameinfo_listview);
        View pull = lives.findViewById(R.id.game_pull_refresh_view);
        assertTrue(Start.texts(lives.getWindow().getDecorView()).containsAll(Arrays.asList("棋牌", "象棋第1局", "2.5万")));
        // Ten rows make the first page for game 1, which is titled 棋牌 with 象棋第1局 as a row.
        assertEquals(10, list.getAdapter().getCount());

        lives.findViewById(R.id.livelist_item_layout1).performClick();
        Intent room = Start.next(lives, 1000);
        assertEquals(LiveInfoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("live_room_id"));

        // A pull with false loads one more row (10 to 11), and a pull with true reloads back to
        // the first 10. The last load-more gives 11 again, not 12, so the reload also resets the
        // paging.
        Browsing.pull(pull, list, false);
        assertEquals(11, list.getAdapter().getCount());
        Browsing.pull(pull, list, true);
        assertEquals(10, list.getAdapter().getCount());
        Browsing.pull(pull, list, false);
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void aGameWithNoLivesShowsTheNoDataPage() throws Exception {
        Activity lives = open("2", "户外");
        assertEquals(Arrays.asList("暂无数据，点击重试"), Start.texts(lives.findViewById(R.id.gameinfo_refresh_view)));
    }
}
