package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view cache. footerLayout is searched by url tag when an item image arrives, so image
 * views must sit inside it.
 */
class ExtraItemHolder {
    public TextView countText;
    public View footerLayout;
    final HomeLiveAdapter adapter;
    public View leftLayout;
    public ImageView avatarImage;
    public TextView priceText;
    public View rightLayout;
    public View rootView;
    public TextView statusText;
    public TextView subtitleText;
    public TextView titleText;
    public TextView timeText;
    public TextView nameText;
    public TextView extraText;
    public ImageView iconImage;

    ExtraItemHolder(HomeLiveAdapter homeLiveAdapter) {
        adapter = homeLiveAdapter;
    }
}
