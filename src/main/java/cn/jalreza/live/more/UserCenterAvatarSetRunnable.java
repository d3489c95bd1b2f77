/*
 * Puts the downloaded avatar into the avatar view on the UI thread and resets the view's tag; the
 * result is cast to Bitmap, so it must be one.
 */
package cn.jalreza.live.more;

import android.graphics.Bitmap;

/**
 * 设置用户头像图标
 *
 */
class UserCenterAvatarSetRunnable implements Runnable {
	final UserCenterAvatarCallback owner;
	private final Object result;

	UserCenterAvatarSetRunnable(UserCenterAvatarCallback owner, Object result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		owner.activity.avatarImageView
				.setImageBitmap((Bitmap) result);
		owner.activity.avatarImageView.setTag("");
	}
}
