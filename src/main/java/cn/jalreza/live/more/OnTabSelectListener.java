package cn.jalreza.live.more;

/**
 * Receives the tapped tab index, 0 for left and 1 for right.
 */
public interface OnTabSelectListener {
   void onTabSelected(int index);
}
