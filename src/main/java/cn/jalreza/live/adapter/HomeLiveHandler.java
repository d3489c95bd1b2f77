/*
 * Applies loaded live-room thumbnails on the thread this handler is bound to. MSG_IMAGE_LOADED
 * carries an ImageMessage whose bitmap is set on its view, and then the view's tag is cleared so
 * later lookups by that URL skip it; other codes are ignored.
 */
package cn.jalreza.live.adapter;

import android.os.Handler;
import android.os.Message;

class HomeLiveHandler extends Handler {
    final HomeLiveAdapter adapter;

    HomeLiveHandler(HomeLiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 异步加载图片成功
            case HomeLiveAdapter.MSG_IMAGE_LOADED:
                ImageMessage extraImageMessage = (ImageMessage) msg.obj;
                extraImageMessage.view.setImageBitmap(extraImageMessage.bitmap);
                extraImageMessage.view.setTag("");
                break;
            default:
                break;
        }
    }
}
