/*
 * Opens the skin screen from the More tab on source 0 and checks its grid of six theme names in
 * order. Before any tap, the main screen's top bar must be theme_purple, the sixth entry. Tapping
 * the third entry (红色, index 2) must save 2 as "theme_type". It must also turn this screen's title
 * and the main screen's top and navigation bars theme_red. Both screens stay alive, so the main
 * screen is re-skinned without being reopened.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.host.Start;

/** Skin, opened from the More tab: choosing a theme saves it and re-skins this screen and the main screen below. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void choosingAThemeReskinsBothScreens() throws Exception {
        StandIn.start(0);
        ActivityController<MainActivity> main = MoreTab.main();
        Activity skin = MoreTab.open(main, R.id.more_skin_view);
        GridView grid = (GridView) skin.findViewById(R.id.skin_gridview);
        assertEquals("[蓝白, 黑色, 红色, 黄色, 橙色, 紫色]", Start.texts(grid).toString());
        int red = skin.getColor(R.color.theme_red);
        assertEquals(skin.getColor(R.color.theme_purple), color(main.get().findViewById(R.id.main_top_layout)));

        // Grid index 2 is 红色 in the listed order 蓝白, 黑色, 红色, 黄色, 橙色, 紫色.
        MoreTab.tap(grid.getChildAt(2).findViewById(R.id.skin_gv_layout), 0.5f);
        Start.run(500);
        // The default 5 differs from the expected 2, so a missing key fails the check.
        assertEquals(2, skin.getSharedPreferences("Config", 0).getInt("theme_type", 5));
        assertEquals(red, color(skin.findViewById(R.id.skin_title_view)));
        assertEquals(red, color(main.get().findViewById(R.id.main_top_layout)));
        assertEquals(red, color(main.get().findViewById(R.id.main_navigationbar_layout)));
    }

    /**
     * Throws ClassCastException when the view's background is not a ColorDrawable.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
