package cn.jalreza.live.cast;

import android.graphics.Bitmap;

import cn.jalreza.live.api.BitmapLoader;
import cn.jalreza.live.image.ImageStyle;

class BitmapLoadTask implements Runnable {
    final DataLoader owner;
    private final String url;
    private final ImageStyle request;
    private final ResultCallback callback;
    private final int tag;

    BitmapLoadTask(final DataLoader owner, final String url,
                   final ImageStyle request, final ResultCallback callback,
                   final int tag) {
        this.owner = owner;
        this.url = url;
        this.request = request;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapLoader.getInstance(owner.context)
                .loadBitmap(url, true, owner.screenWidth, owner.screenHeight, request);
        callback.onResult(bitmap, bitmap == null ? "http_resp_error" : "http_resp_ok", tag);
    }
}
