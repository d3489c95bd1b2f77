package cn.jalreza.live.main;

/**
 * Receives the tab index chosen in the bottom navigation bar.
 */
public interface TabSelectListener2 {

    void onTabSelected(int i);
}
