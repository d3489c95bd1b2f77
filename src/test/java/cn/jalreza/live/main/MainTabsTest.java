package cn.jalreza.live.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.more.GameLivesActivity;
import cn.jalreza.live.more.LiveInfoActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** The main screen's tabs as a user browses them, on each source, against the platform stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MainTabsTest extends OnEachSource {

    public MainTabsTest(int source) {
        super(source);
    }

    @Override
    @Before
    public void start() throws Exception {
        // Overrides the base start, so StandIn.start runs once per test and on Browsing's
        // catalogue rather than the default one.
        Browsing.start(source);
    }

    private static MainActivity open() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The 2000 ms run gives the first loads time to answer before any assertion reads the
        // views.
        Start.run(2000);
        return main;
    }

    @Test
    public void homeShowsTheBannerAndTheGamesLivesRefreshesAndOpensThem() throws Exception {
        MainActivity main = open();
        ViewPager banner = (ViewPager) main.findViewById(R.id.home_top_viewpager);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.home_top_index_layout);
        ListView list = (ListView) main.findViewById(R.id.home_live_lv);
        // The catalogue has two slides, so the banner has two pages with one dot for each.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        List<String> texts = Start.texts(list);
        // "2.5万" is the first room's 25000 online as the list formats it (25000 / 10000 = 2.5);
        // "棋牌" is game 1's name.
        assertTrue(texts.toString(), texts.contains("象棋第1局") && texts.contains("棋牌") && texts.contains("象棋第3局")
                && texts.contains("2.5万"));
        assertEquals(0, banner.getCurrentItem());
        // With no touch, the banner moves from page 0 to page 1 within 1500 ms.
        Start.run(1500);
        assertEquals(1, banner.getCurrentItem());

        // Room 3 stops living on the server, so the pull-down refresh must drop it and show room
        // 4. The dot count staying at 2 shows the refresh does not add banner dots a second time.
        StandIn.server.stopLive("3");
        Browsing.pull(main.findViewById(R.id.home_pull_refresh_view), list, true);
        assertEquals(2, dots.getChildCount());
        texts = Start.texts(list);
        assertTrue(texts.toString(), texts.contains("象棋第4局") && !texts.contains("象棋第3局"));

        main.findViewById(R.id.home_item_live_layout1).performClick();
        Intent room = Start.next(main, 1000);
        assertEquals(LiveInfoActivity.class.getName(), room.getComponent().getClassName());
        // The first item of the home list's first row is room 1.
        assertEquals("1", room.getStringExtra("live_room_id"));
        View more = main.findViewById(R.id.home_livelist_expend_tv);
        // On source 1 the test ends here; only source 0 shows the link to the game's lives.
        assertEquals(source == 0 ? View.VISIBLE : View.GONE, more.getVisibility());
        if (source == 0) {
            Start.run(2100);
            more.performClick();
            Intent game = Start.next(main, 1000);
            assertEquals(GameLivesActivity.class.getName(), game.getComponent().getClassName());
            assertEquals("棋牌", game.getStringExtra("game_name_str"));
        }
    }

    @Test
    public void gameTabListsTheGamesRefreshesAndOpensAGamesLives() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.bottombar_game_layout).performClick();
        Start.run(500);
        View grid = main.findViewById(R.id.fragment_game_gridview);
        // Both catalogue games, in catalogue order.
        assertEquals(Arrays.asList("棋牌", "户外"), Start.texts(grid));
        View pull = main.findViewById(R.id.game_pull_refresh_view);
        Browsing.pull(pull, (AbsListView) grid, true);
        // After the pull, the header's second text carries its last-update label, and the grid is
        // unchanged because the games are.
        assertTrue(Start.texts(pull).toString(), Start.texts(pull).get(1).startsWith("上次更新"));
        assertEquals(Arrays.asList("棋牌", "户外"), Start.texts(grid));

        // The first game cell opens GameLivesActivity, whose screen shows the game's name.
        main.findViewById(R.id.gamelist_gv_layout).performClick();
        Activity lives = Start.open(Start.next(main, 1000), 2000);
        assertTrue(lives instanceof GameLivesActivity);
        assertTrue(Start.texts(lives.getWindow().getDecorView()).contains("棋牌"));
    }

    @Test
    public void liveTabListsAPageOfLivesOpensOneAndLoadsTheNextPageOnPullUp() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.bottombar_live_layout).performClick();
        Start.run(1000);
        ListView list = (ListView) main.findViewById(R.id.fragment_live_gridview);
        // The first page of 20 lives fills 10 rows, two rooms a row; the first row's first item is
        // room 1.
        assertEquals(10, list.getAdapter().getCount());
        List<String> texts = Start.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("象棋第1局", "象棋手1", "2.5万", "象棋第2局")));

        main.findViewById(R.id.livelist_item_layout1).performClick();
        Intent room = Start.next(main, 1000);
        assertEquals(LiveInfoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("live_room_id"));

        // Pulled up at the last row, the list loads the next page: the 2 lives left add one row,
        // 10 becomes 11.
        Browsing.pull(main.findViewById(R.id.live_pull_refresh_view), list, false);
        assertEquals(11, list.getAdapter().getCount());
        // Selecting row 10, the last, brings it on screen so that its texts include room 22.
        list.setSelection(10);
        Start.run(100);
        assertTrue(Start.texts(list).contains("象棋第22局"));
    }

    @Test
    public void theMainScreenClosedWhileAPullsAnswersAreOnTheirWayDoesNotCrash() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed in the middle
        // of the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Start.run(2000);
        // drag lets go without awaiting the answer. The wall-clock sleep gives the request time to
        // run while the test runs no queued main-thread work. The screen is then destroyed, and
        // Start.run(500) delivers the answer after it; the test passes if nothing throws.
        Browsing.drag(main.get().findViewById(R.id.home_pull_refresh_view),
                (AbsListView) main.get().findViewById(R.id.home_live_lv), true);
        Thread.sleep(1500);
        main.pause().stop().destroy();
        Start.run(500);

        // The same on the live tab, with a pull-up for the next page.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.bottombar_live_layout).performClick();
        Start.run(1000);
        Browsing.drag(main.get().findViewById(R.id.live_pull_refresh_view),
                (AbsListView) main.get().findViewById(R.id.fragment_live_gridview), false);
        Thread.sleep(1500);
        main.pause().stop().destroy();
        Start.run(500);
    }

    @Test
    public void backClosesTheSearchBarThenToastsThenAsksBeforeExiting() throws Exception {
        MainActivity main = open();
        View bar = main.findViewById(R.id.main_title_serchedt_layout);
        main.findViewById(R.id.main_title_search_iv).performClick();
        Start.run(600);
        assertTrue(bar.isShown());
        back(main);
        assertFalse(bar.isShown());
        // The first back only hides the search bar, with no toast yet.
        assertNull(ShadowToast.getLatestToast());
        back(main);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        back(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog alone does not finish the screen, and its negative button dismisses it
        // without finishing.
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Start.run(100);
        assertFalse(main.isFinishing());

        // a new main screen, as after a rotation, asks for itself
        main.finish();
        // The search bar is closed here, so two backs are enough: the toast, then the dialog,
        // whose positive button finishes the screen.
        main = open();
        back(main);
        back(main);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.run(100);
        assertTrue(main.isFinishing());
    }

    private static void back(MainActivity main) throws InterruptedException {
        // A full key press, down then up, followed by 600 ms for the screen to react.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Start.run(600);
    }

    @Test
    public void offlineTheTabsShowTheCachedAnswers() throws Exception {
        // The live tab is visited while the server is up, so that its answer is loaded too; a
        // fresh screen with the server stopped must then show the earlier answers on all three
        // tabs.
        MainActivity online = open();
        online.findViewById(R.id.bottombar_live_layout).performClick();
        Start.run(1000);
        online.finish();
        StandIn.server.stop();
        MainActivity main = open();
        assertTrue(Start.texts(main.findViewById(R.id.home_live_lv)).contains("象棋第1局"));
        assertEquals(Arrays.asList("棋牌", "户外"), Start.texts(main.findViewById(R.id.fragment_game_gridview)));
        main.findViewById(R.id.bottombar_live_layout).performClick();
        Start.run(1000);
        assertTrue(Start.texts(main.findViewById(R.id.fragment_live_gridview)).contains("象棋第1局"));
    }

    @Test
    public void withNoNetworkOrNoStandInTheHomeShowsItsPageAndATapRetries() throws Exception {
        // The active network is saved for restoring later; setting it to null makes the app see no
        // network.
        ConnectivityManager manager = (ConnectivityManager) StandIn.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = open();
        View page = main.findViewById(R.id.home_refresh_view);
        // With no network, the home shows its retry page with the network-unavailable text instead
        // of a list.
        assertEquals(Arrays.asList("网络不可用，点击重试"), Start.texts(page));

        shadowOf(manager).setActiveNetworkInfo(network);
        // The network is back but the server is down, so the tap retries, the request fails and
        // the page switches to the no-data retry text.
        StandIn.server.stop();
        ((ViewGroup) page).getChildAt(0).performClick();
        Start.run(2000);
        assertEquals(Arrays.asList("暂无数据，点击重试"), Start.texts(page));

        // restart brings up a server on the same catalogue file; the retry now loads, hides the
        // page and fills the list.
        StandIn.restart();
        ((ViewGroup) page).getChildAt(0).performClick();
        Start.run(2000);
        assertFalse(page.isShown());
        assertTrue(Start.texts(main.findViewById(R.id.home_live_lv)).contains("象棋第1局"));
    }
}
