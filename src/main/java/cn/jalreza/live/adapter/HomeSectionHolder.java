package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for one list row with two live cells. Fields ending in 1 belong to the first cell and
 * fields ending in 2 to the second.
 */
class HomeSectionHolder {
    public View tagTitleLayout;
    public View expandView;
    public View liveLayout;
    public View liveLayout1;
    public View liveLayout2;

    public ImageView liveImage1;
    public TextView liveTitle1;
    public TextView liveOwner1;
    public TextView liveOnline1;

    public ImageView liveImage2;
    public TextView liveTitle2;
    public TextView liveOwner2;
    public TextView liveOnline2;

    /**
     * This is the adapter that owns this holder.
     */
    final LiveListAdapter section;

    HomeSectionHolder(LiveListAdapter section) {
        this.section = section;
    }
}
