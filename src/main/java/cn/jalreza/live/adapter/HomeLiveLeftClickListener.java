package cn.jalreza.live.adapter;

import android.view.View;

import cn.jalreza.live.model.LiveInfoEntity;

/**
 * Reports a tap on a row's left cell as the LiveInfoEntity at liveItems index position*2, where
 * position is the row; nothing happens while the adapter has no listener.
 */
class HomeLiveLeftClickListener implements View.OnClickListener {
    final HomeLiveAdapter adapter;
    private final int position;

    HomeLiveLeftClickListener(HomeLiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick((LiveInfoEntity) adapter.liveItems.get(position * 2));
        }
    }
}
