package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

/**
 * Posts a loaded right-item image only while a view under rightLayout still carries this url and
 * the request id equals position*2+1; every other result is dropped.
 */
class HomeLiveRightImageCallback implements ResultCallback {
    private final String tag;
    private final int position;
    private final HomeLiveHolder holder;
    final HomeLiveAdapter adapter;

    HomeLiveRightImageCallback(HomeLiveAdapter homeLiveAdapter, HomeLiveHolder holder, String url, int position) {
        adapter = homeLiveAdapter;
        this.holder = holder;
        tag = url;
        this.position = position;
    }

    public void onResult(Object object, String callbackTag, int requestId) {
        ImageView imageView = (ImageView) holder.rightLayout.findViewWithTag(tag);
        // Row 3 expects request id 7, so the left cell's reply for the same row (id 6) never lands
        // here.
        if (!(imageView == null || object == null || requestId != (this.position * 2) + 1)) {
            if ("http_resp_ok".equals(callbackTag)) {
                ImageMessage obj = new ImageMessage();
                obj.bitmap = (Bitmap) object;
                obj.view = imageView;
                // The bitmap is handed to the adapter's handler rather than set here, the same way
                // as the left cell's result.
                adapter.handler.obtainMessage(HomeLiveAdapter.MSG_IMAGE_LOADED, obj).sendToTarget();
            }
        }
    }
}
