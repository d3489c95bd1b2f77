/*
 * Holds one skin row's views, found once at inflation and kept as the row's tag for reuse.
 */
package cn.jalreza.live.adapter;

import android.view.View;
import android.widget.TextView;

import cn.jalreza.live.view.custom.CircleImageView;

/**
 * 皮肤选择 ViewHolder
 */
class SkinViewHolder {
    public View layout;
    public CircleImageView icon;
    public TextView title;

    final SkinAdapter adapter;

    SkinViewHolder(SkinAdapter adapter) {
        this.adapter = adapter;
    }
}
