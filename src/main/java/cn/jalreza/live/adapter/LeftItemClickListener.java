/*
 * Click handler for a row's left cell. It reports flat index position*2 to clickListener, so row 4
 * gives 8, and does nothing when the listener is null.
 */
package cn.jalreza.live.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class LeftItemClickListener implements OnClickListener {
    private final int position;
    final LiveListAdapter adapter;

    LeftItemClickListener(LiveListAdapter liveListAdapter, int position) {
        adapter = liveListAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position * 2);
        }
    }
}
