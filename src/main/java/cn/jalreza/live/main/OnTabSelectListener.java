package cn.jalreza.live.main;

/**
 * Receives the tab index chosen in the bottom navigation bar.
 * From the more screens' TabSwitcherView: receives the tapped tab index, 0 for left and 1 for right.
 */
public interface OnTabSelectListener {

    void onTabSelected(int index);
}
