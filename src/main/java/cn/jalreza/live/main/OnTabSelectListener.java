package cn.jalreza.live.main;

/**
 * Receives the tab index chosen in the bottom navigation bar.
 */
public interface OnTabSelectListener {

    void onTabSelected(int index);
}
