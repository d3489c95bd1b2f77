/*
 * Restarts the supplied animation on the border-style text when clicked; the style itself changes
 * only in SettingBorderStyleAnimListener, once that animation ends.
 */
package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;

/**
 * 描边风格点击事件
 *
 */
class SettingBorderClickListener implements View.OnClickListener {

	final SettingActivity activity;
	private final Animation animation;

	SettingBorderClickListener(SettingActivity activity,
			Animation animation) {
		this.activity = activity;
		this.animation = animation;
	}


	@Override
	public void onClick(View view) {
		// Clearing first stops any animation that is still running, so a quick second click starts
		// it again from the beginning.
		activity.borderStyleTextView.clearAnimation();
		activity.borderStyleTextView.startAnimation(animation);
	}
}
