/*
 * Shows a loaded avatar bitmap on MoreFragment's avatar view and then replaces the view's URL tag.
 */
package cn.jalreza.live.main;

import android.graphics.Bitmap;

class SetAvatarBitmapTask implements Runnable {

    final AvatarLoadCallback callback;
    private final Object avatarBitmap;

    SetAvatarBitmapTask(AvatarLoadCallback callback, Object avatarBitmap) {
        this.callback = callback;
        this.avatarBitmap = avatarBitmap;
    }

    @Override
    public void run() {
        this.callback.fragment.avatarView.setImageBitmap((Bitmap) this.avatarBitmap);
        // Afterwards findViewWithTag with the old URL no longer finds this view, so a repeated
        // reply for it is dropped.
        this.callback.fragment.avatarView.setTag("");
    }
}
