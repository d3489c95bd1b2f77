package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view cache. An item image that arrives is searched by url tag under leftLayout or
 * rightLayout, so the image views must sit inside them.
 */
class HomeLiveHolder {
    /**
     * One holder per row view: the left fields show the entry at flat index position*2 and the
     * right fields the entry at position*2+1.
     */
    public TextView leftOwnerName;
    public View rightLayout;
    final HomeLiveAdapter adapter;
    public View liveLayout;
    public ImageView rightIcon;
    public TextView expandText;
    public View leftLayout;
    public View tagTitleLayout;
    public TextView rightOwnerName;
    public TextView rightTitle;
    public TextView tagTitleText;
    public TextView leftOnline;
    public TextView leftTitle;
    public TextView rightOnline;
    public ImageView leftIcon;

    HomeLiveHolder(HomeLiveAdapter homeLiveAdapter) {
        adapter = homeLiveAdapter;
    }
}
