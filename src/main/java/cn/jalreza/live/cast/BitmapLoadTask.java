/*
 * A pool task that DataLoader.loadImage submits when the bitmap is not cached. It loads the bitmap
 * for url in the given style, passing along the screen size DataLoader measured, and reports it
 * under the caller's tag.
 */
package cn.jalreza.live.cast;

import android.graphics.Bitmap;

import cn.jalreza.live.api.BitmapLoader;
import cn.jalreza.live.image.ImageStyle;

class BitmapLoadTask implements Runnable {
    final DataLoader owner;
    private final String url;
    private final ImageStyle style;
    private final ResultCallback callback;
    private final int tag;

    BitmapLoadTask(final DataLoader owner, final String url,
                   final ImageStyle style, final ResultCallback callback,
                   final int tag) {
        this.owner = owner;
        this.url = url;
        this.style = style;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapLoader.getInstance(owner.context)
                .loadBitmap(url, true, owner.screenWidth, owner.screenHeight, style);
        // A null bitmap is the only failure signal and maps to http_resp_error. The callback runs
        // on the pool thread.
        callback.onResult(bitmap, bitmap == null ? "http_resp_error" : "http_resp_ok", tag);
    }
}
