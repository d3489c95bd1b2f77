/*
 * Puts the stock head image back on MoreFragment's avatar view after a failed or empty avatar
 * load; it runs on the UI thread.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.R;

class SetDefaultAvatarTask implements Runnable {

    final AvatarLoadCallback callback;

    SetDefaultAvatarTask(AvatarLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.avatarView.setImageResource(R.drawable.image_userhead);
    }
}
