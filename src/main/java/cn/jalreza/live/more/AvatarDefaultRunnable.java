/*
 * Runs on the UI thread when an avatar fails to load and puts the default head image back.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.R;
import cn.jalreza.live.view.custom.CircleImageView;

class AvatarDefaultRunnable implements Runnable {
    final AvatarLoadCallback owner;

    private final CircleImageView imageView;

    AvatarDefaultRunnable(AvatarLoadCallback avatarLoadCallback,
            CircleImageView imageView) {
        owner = avatarLoadCallback;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setImageResource(R.drawable.image_userhead);
        // Clearing the tag means later lookups by the old URL no longer find this view.
        imageView.setTag("");
    }
}
