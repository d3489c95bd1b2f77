package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for one list row with two live cells. Fields starting with left belong to the first cell
 * and fields starting with right to the second.
 */
class LiveListHolder {
    public View leftLayout;
    public View rightLayout;
    public View allLayout;
    public View leftTitleLayout;
    public View rightTitleLayout;

    public ImageView leftIcon;
    public TextView leftTitle;
    public TextView leftOwnerName;
    public TextView leftOnline;

    public ImageView rightIcon;
    public TextView rightTitle;
    public TextView rightOwnerName;
    public TextView rightOnline;

    /**
     * This is the adapter that owns this holder.
     */
    final LiveListAdapter adapter;

    /**
     * Holds no row data. Every view field stays null until the adapter assigns it from the row
     * view.
     */
    LiveListHolder(LiveListAdapter adapter) {
        this.adapter = adapter;
    }
}
