package cn.jalreza.live.more;

import cn.jalreza.live.R;

/**
 * 失败下载头像回调
 *
 */
class AvatarDefaultRunnable2 implements Runnable {
	final UserCenterAvatarCallback owner;

	AvatarDefaultRunnable2(UserCenterAvatarCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.avatarImageView
				.setImageResource(R.drawable.image_userhead);
		 
		owner.activity.avatarImageView.setTag("");
	}
}
