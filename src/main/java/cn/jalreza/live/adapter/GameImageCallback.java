package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

/**
 * Forwards a loaded bitmap only if the row still shows the same URL and position.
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
    public void onResult(Object result, String status, int recallBackId) {
        // A row recycled for another URL no longer carries this tag, so the result is dropped.
        ImageView gifImage = (ImageView) holder.layout.findViewWithTag(url);
        if (gifImage != null && result != null && recallBackId == position
                && "http_resp_ok".equals(status)) {
            GameImageMessage gameImageMessage = new GameImageMessage();
            gameImageMessage.bitmap = (Bitmap) result;
            gameImageMessage.view = gifImage;
            // The result is posted to the handler because this callback may run off the UI thread.
            adapter.handler.obtainMessage(0x00010001, gameImageMessage).sendToTarget();
        }
    }
}
