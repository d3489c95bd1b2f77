/*
 * Shows the default head image in the avatar view and resets that view's tag; posted when the
 * avatar download fails.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.R;

/**
 * 失败下载头像回调
 *
 */
class UserCenterAvatarDefaultRunnable implements Runnable {
	final UserCenterAvatarCallback owner;

	UserCenterAvatarDefaultRunnable(UserCenterAvatarCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.avatarImageView
				.setImageResource(R.drawable.image_userhead);
		 
		owner.activity.avatarImageView.setTag("");
	}
}
