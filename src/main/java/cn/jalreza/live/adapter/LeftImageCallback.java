/*
 * Takes the result of a left-cell icon load and forwards it to the adapter's imageHandler only
 * while it still belongs to this row.
 */
package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

class LeftImageCallback implements ResultCallback {
    private final String tag;
    private final int position;
    private final LiveListHolder holder;
    final LiveListAdapter adapter;

    LeftImageCallback(LiveListAdapter liveListAdapter, LiveListHolder holder, String url, int position) {
        adapter = liveListAdapter;
        this.holder = holder;
        tag = url;
        this.position = position;
    }

    public void onResult(Object object, String callbackTag, int requestId) {
        // If the cell was rebound to another url, this lookup returns null and the result is
        // dropped.
        ImageView imageView = (ImageView) holder.leftLayout.findViewWithTag(tag);
        // The id must be the one getView passed for the left item, position*2, so row 3 needs 6.
        if (!(imageView == null || object == null || requestId != this.position * 2)) {
            if ("http_resp_ok".equals(callbackTag)) {
                ImageMessage obj = new ImageMessage();
                obj.bitmap = (Bitmap) object;
                obj.view = imageView;
                // The bitmap is applied later by ImageHandler, not in this method.
                adapter.imageHandler.obtainMessage(LiveListAdapter.MSG_IMAGE_LOADED, obj).sendToTarget();
            }
        }
    }
}
