/*
 * Holds one game row's views, found once at inflation and stored as the row's tag so recycled rows
 * skip the lookups.
 */
package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类 ViewHolder
 */
class GameViewHolder {
    public View layout;
    public ImageView icon;
    public TextView title;

    final GameListAdapter adapter;

    GameViewHolder(GameListAdapter adapter) {
        this.adapter = adapter;
    }
}
