/*
 * Maps a tap on one of NavigationBar's four bottom tabs to an index (0 home, 1 game, 2 live, 3
 * more) and reports it to the bar's itemClickListener when one is set.
 */
package cn.jalreza.live.main;

import android.view.View;

import cn.jalreza.live.R;

class NavigationClickListener implements View.OnClickListener {

    final NavigationBar navigationBar;

    NavigationClickListener(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, or for an id not listed, no tab is reported.
        if (this.navigationBar.itemClickListener != null) {
            switch (v.getId()) {
                case R.id.bottombar_home_layout:
                    this.navigationBar.itemClickListener.onTabSelected(0);
                    break;
                case R.id.bottombar_game_layout:
                    this.navigationBar.itemClickListener.onTabSelected(1);
                    break;
                case R.id.bottombar_live_layout:
                    this.navigationBar.itemClickListener.onTabSelected(2);
                    break;
                case R.id.bottombar_more_layout:
                    this.navigationBar.itemClickListener.onTabSelected(3);
                    break;
            }
        }
        // Redraws the bar after every tap, whether or not a tab was reported.
        this.navigationBar.invalidate();
    }
}
