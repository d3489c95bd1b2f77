/*
 * Takes an image load result for a row's left cell and, when it still belongs there, posts the
 * bitmap with its ImageView to the adapter's handler so HomeLiveHandler sets it on that handler's
 * thread.
 */
package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

class HomeLiveLeftImageCallback implements ResultCallback {
    final HomeLiveAdapter adapter;
    private final HomeLiveHolder holder;
    private final String url;
    private final int position;

    HomeLiveLeftImageCallback(HomeLiveAdapter adapter, HomeLiveHolder holder, String url, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
        this.position = position;
    }

    @Override
    public void onResult(Object result, String status, int requestId) {
        // Searches only under leftLayout, by URL tag; a recycled row has a different tag and the
        // result is dropped.
        ImageView imageView = (ImageView) holder.leftLayout.findViewWithTag(url);
        // The request id check pairs with the id getView passes for the left cell; a result with
        // another id, a null bitmap or a status other than http_resp_ok is dropped.
        if (imageView != null && result != null && requestId == position * 2
                && "http_resp_ok".equals(status)) {
            ImageMessage extraImageMessage = new ImageMessage();
            extraImageMessage.bitmap = (Bitmap) result;
            extraImageMessage.view = imageView;
            adapter.handler.obtainMessage(HomeLiveAdapter.MSG_IMAGE_LOADED, extraImageMessage).sendToTarget();
        }
    }
}
