package cn.jalreza.live.adapter;

import android.view.View;

/**
 * Reports a tap on a game row by the position it was bound to.
 */
class GameItemClickListener implements View.OnClickListener {
    final GameListAdapter adapter;
    private final int position;

    GameItemClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so a later setListener call also applies to rows
        // already bound.
        if (adapter.listener != null) {
            adapter.listener.onGameClick(position);
        }
    }
}
