/*
 * Click handler for the right cell of a two-item row in HomeLiveAdapter. When the adapter has a
 * listener, it passes that listener the entity at flat index position*2+1, so row 2 gives index 5.
 */
package cn.jalreza.live.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.jalreza.live.model.LiveInfoEntity;

class HomeLiveRightClickListener implements OnClickListener {
    private final int position;
    final HomeLiveAdapter adapter;

    HomeLiveRightClickListener(HomeLiveAdapter homeLiveAdapter, int position) {
        adapter = homeLiveAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick((LiveInfoEntity) adapter.liveItems.get((this.position * 2) + 1));
        }
    }
}
