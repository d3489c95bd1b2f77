/*
 * Restarts the supplied animation on the density text when clicked; SettingDensityAnimListener
 * changes the density only when that animation ends.
 */
package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;

/**
 * 同屏密度点击事件
 *
 */
class SettingDensityClickListener implements View.OnClickListener {

	final SettingActivity activity;
	private final Animation animation;

	SettingDensityClickListener(SettingActivity activity,
			Animation animation) {
		this.activity = activity;
		this.animation = animation;
	}


	@Override
	public void onClick(View view) {
		activity.densityTextView.clearAnimation();
		activity.densityTextView.startAnimation(animation);
	}
}
