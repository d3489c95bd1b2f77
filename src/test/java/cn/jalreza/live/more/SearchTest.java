/*
 * Exercises the title search of MainActivity and the search screen it starts, once for each source
 * value that OnEachSource hands to the constructor. An empty query must animate the field and
 * start nothing. A filled one must reach the search screen in the "key_search" extra. On that
 * screen, each of the ViewPager's two pages is reached through its fragment's list: the test
 * checks row counts, adding rows with Browsing.pull, and opening a room. Tab labels and the second
 * page's counts depend on source.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.Browsing;
import cn.jalreza.live.main.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Start;

/** The title's search bar and the search screen it opens, on each source, against the platform stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SearchTest extends OnEachSource {

    /**
     * The source index goes to OnEachSource; it is read below as source to pick the expected
     * labels and counts.
     */
    public SearchTest(int source) {
        super(source);
    }

    @Override
    @Before
    public void start() throws Exception {
        // Overrides the base class's start, so every test begins from Browsing.start with this
        // run's source.
        Browsing.start(source);
    }

    @Test
    public void searchBarShakesWhenEmptyElseOpensTwoTabsOfResultsThatPageAndOpenARoom() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Start.run idles the main looper in 50 ms steps while sleeping as long, so 1000 ms means
        // twenty steps for the screen to load.
        Start.run(1000);
        View icon = main.findViewById(R.id.main_title_search_iv);
        EditText text = (EditText) main.findViewById(R.id.main_title_search_edt);
        icon.performClick();
        Start.run(600);
        // The second click comes with the field still empty, so the checks expect an animation on
        // the field and no started screen; the 600 ms wait lets the first click's change finish.
        icon.performClick();
        assertNotNull(text.getAnimation());
        assertTrue(text.isShown());
        assertNull(shadowOf(main).getNextStartedActivity());
        text.setText("象棋");
        icon.performClick();
        // Start.next polls for a started screen every 50 ms and throws AssertionError if none
        // comes within 1000 ms.
        Intent intent = Start.next(main, 1000);
        assertEquals("象棋", intent.getStringExtra("key_search"));

        Activity search = Start.open(intent, 2000);
        // The search screen is drawn once into a bitmap that is then discarded, before its texts
        // are read and its rows clicked.
        Start.draw(search);
        List<String> texts = Start.texts(search.getWindow().getDecorView());
        // containsAll ignores order and any other texts; the failure message prints every visible
        // text found.
        assertTrue(texts.toString(), texts.containsAll(source == 0 ? Arrays.asList("象棋", "直播中", "未直播") : Arrays.asList("象棋", "主播", "房间")));
        ViewPager pager = (ViewPager) search.findViewById(R.id.searchlive_viewpager);
        ListView first = list(pager, 0);
        assertEquals(10, first.getAdapter().getCount());
        // The first row must open LiveInfoActivity for room id "1".
        first.findViewById(R.id.livelist_item_layout1).performClick();
        Intent room = Start.next(search, 1000);
        assertEquals(LiveInfoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("live_room_id"));
        // The pull is expected to append the next page: 10 rows become 11.
        Browsing.pull((View) first.getParent(), first, false);
        assertEquals(11, first.getAdapter().getCount());

        search.findViewById(R.id.right_tab_tv).performClick();
        // 500 ms lets the pager settle on page 1 before getCurrentItem is read.
        Start.run(500);
        assertEquals(1, pager.getCurrentItem());
        ListView second = list(pager, 1);
        // Source 0 expects a single row on the second page that a pull does not change; source 1
        // expects 10 rows growing to 12.
        assertEquals(source == 0 ? 1 : 10, second.getAdapter().getCount());
        Browsing.pull((View) second.getParent(), second, false);
        assertEquals(source == 0 ? 1 : 12, second.getAdapter().getCount());
        // "象棋徒步" must appear exactly once on source 0's second page and not at all on source 1's.
        assertEquals(source == 0 ? 1 : 0, Collections.frequency(Start.texts(second), "象棋徒步"));
    }

    /**
     * Reaches a page's list through getItem(page) and that fragment's view, so the page's view
     * must already exist when this runs.
     */
    private static ListView list(ViewPager pager, int page) {
        return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.fragment_lives_listview);
    }
}
