/*
 * Applies loaded game icons on the thread this handler is bound to. For MSG_IMAGE_LOADED it sets
 * the bitmap and then clears the view's tag so later lookups by that URL no longer find this view;
 * other codes are ignored.
 */
package cn.jalreza.live.adapter;

import android.os.Handler;
import android.os.Message;

class GameListHandler extends Handler {
    final GameListAdapter adapter;

    GameListHandler(GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 异步加载图片成功
            case GameListAdapter.MSG_IMAGE_LOADED:
                GameImageMessage gameImageMessage = (GameImageMessage) msg.obj;
                gameImageMessage.view.setImageBitmap(gameImageMessage.bitmap);
                gameImageMessage.view.setTag("");
                break;
            default:
                break;
        }
    }
}
