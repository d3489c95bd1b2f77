package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

/**
 * Takes an image load result for one GameListAdapter row and posts the bitmap to the adapter's
 * handler instead of setting it directly, so the view is changed on the handler's thread.
 */
class GameImageCallback implements ResultCallback {
    final GameListAdapter adapter;
    private final GameViewHolder holder;
    private final String url;
    private final int position;

    GameImageCallback(GameListAdapter adapter, GameViewHolder holder, String url, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
        this.position = position;
    }

    @Override
    public void onResult(Object result, String status, int requestId) {
        // The lookup is by URL tag inside this holder's layout; if the row has been rebound to
        // another URL, no view matches and the result is dropped.
        ImageView imageView = (ImageView) holder.layout.findViewWithTag(url);
        // The request id must equal the position getView passed to loadImage, and the status must
        // be http_resp_ok.
        if (imageView != null && result != null && requestId == position
                && "http_resp_ok".equals(status)) {
            GameImageMessage gameImageMessage = new GameImageMessage();
            gameImageMessage.bitmap = (Bitmap) result;
            gameImageMessage.view = imageView;
            adapter.handler.obtainMessage(GameListAdapter.MSG_IMAGE_LOADED, gameImageMessage).sendToTarget();
        }
    }
}
