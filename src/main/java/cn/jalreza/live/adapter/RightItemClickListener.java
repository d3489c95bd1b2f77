/*
 * Click handler for a row's right cell. It reports flat index position*2+1 to clickListener, so
 * row 4 gives 9, and does nothing when the listener is null.
 */
package cn.jalreza.live.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class RightItemClickListener implements OnClickListener {
    private final int position;
    final LiveListAdapter adapter;

    RightItemClickListener(LiveListAdapter liveListAdapter, int position) {
        adapter = liveListAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick((this.position * 2) + 1);
        }
    }
}
