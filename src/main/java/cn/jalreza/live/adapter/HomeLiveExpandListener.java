package cn.jalreza.live.adapter;

import android.view.View;

import cn.jalreza.live.model.LiveInfoEntity;

/**
 * Handles a tap on a section's expand text by reporting the section's first entry, at liveItems
 * index position*2, through onItemLongClick on the adapter's listener, which is read at click
 * time.
 */
class HomeLiveExpandListener implements View.OnClickListener {

    final HomeLiveAdapter adapter;
    private final int position;

    HomeLiveExpandListener(HomeLiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick((LiveInfoEntity) adapter.liveItems.get(position * 2));
        }
    }
}
