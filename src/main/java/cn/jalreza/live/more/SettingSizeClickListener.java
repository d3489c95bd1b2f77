/*
 * Restarts the supplied animation on the size text when clicked; SettingSizeAnimListener advances
 * the size only when that animation ends.
 */
package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;

/**
 * 弹幕大小点击事件
 *
 */
class SettingSizeClickListener implements View.OnClickListener {

	final SettingActivity activity;
	private final Animation animation;

	SettingSizeClickListener(SettingActivity activity,
			Animation animation) {
		this.activity = activity;
		this.animation = animation;
	}

	@Override
	public void onClick(View view) {
		activity.sizeTextView.clearAnimation();
		activity.sizeTextView.startAnimation(animation);
	}
}
