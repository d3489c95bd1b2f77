/*
 * When the border-style animation ends, moves the danmaku border style one step through 0, 1, 2, 3
 * and back to 0. It then saves the config and shows the new style's name, and it resets any value
 * outside 0..3 to 0.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;

import tv.douyu.control.api.Config;

/**
 * 描边风格动画执行结束事件
 *
 *
 */
class SettingBorderStyleAnimListener implements Animation.AnimationListener {

	final SettingActivity activity;

	SettingBorderStyleAnimListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		switch (Config.getInstance(activity)
				.getmDanmakuBorderStyle()) {
		case 0:
			Config.getInstance(activity)
					.setmDanmakuBorderStyle(1);
			break;
		case 1:
			Config.getInstance(activity)
					.setmDanmakuBorderStyle(2);
			break;
		case 2:
			Config.getInstance(activity)
					.setmDanmakuBorderStyle(3);
			break;
		case 3:
			Config.getInstance(activity)
					.setmDanmakuBorderStyle(0);
			break;
		default:
			Config.getInstance(activity)
					.setmDanmakuBorderStyle(0);
			break;
		}
		// The new style is persisted at this point; for example, style 3 has just become 0, so the
		// label below shows getBorderStyleName(0).
		Config.getInstance(activity).SaveConfig();
		activity.borderStyleTextView.setText(activity
				.getBorderStyleName(Config
						.getInstance(activity)
						.getmDanmakuBorderStyle()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
