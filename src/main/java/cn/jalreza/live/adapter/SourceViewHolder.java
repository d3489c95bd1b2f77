/*
 * Holds one source row's views, found once at inflation and stored as the row's tag; icon is the
 * bordered circle and logo is the image drawn from the record.
 */
package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalreza.live.view.custom.CircleImageView;

/**
 * 数据源选择 ViewHolder
 */
class SourceViewHolder {
    public View layout;
    public CircleImageView icon;
    public ImageView logo;
    public TextView title;

    final SourceAdapter adapter;

    SourceViewHolder(SourceAdapter adapter) {
        this.adapter = adapter;
    }
}
