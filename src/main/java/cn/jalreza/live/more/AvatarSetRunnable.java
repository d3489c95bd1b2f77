/*
 * Puts a loaded avatar bitmap into its view on the UI thread.
 */
package cn.jalreza.live.more;

import android.graphics.Bitmap;

import cn.jalreza.live.view.custom.CircleImageView;

class AvatarSetRunnable implements Runnable {
    final AvatarLoadCallback owner;

    private final CircleImageView imageView;

    private final Object result;

    AvatarSetRunnable(AvatarLoadCallback avatarLoadCallback,
            CircleImageView imageView, Object result) {
        owner = avatarLoadCallback;
        this.imageView = imageView;
        this.result = result;
    }

    @Override
    public void run() {

        // The result is cast to Bitmap, so AvatarLoadCallback must pass one. The tag is then
        // cleared so later results for this request find no view.
        imageView.setImageBitmap((Bitmap) result);
        imageView.setTag("");
    }
}
