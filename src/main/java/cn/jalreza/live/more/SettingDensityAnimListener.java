/*
 * When the density animation ends, moves the danmaku on-screen density through 0, 1, 2, 3 and back
 * to 0. It then saves the config and shows the new density's name, and any value outside 0..3
 * becomes 0.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;

import tv.douyu.control.api.Config;

/**
 * 同屏密度动画执行结束事件
 *
 */
class SettingDensityAnimListener implements Animation.AnimationListener {

	final SettingActivity activity;

	SettingDensityAnimListener(SettingActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

		switch (Config.getInstance(activity)
				.getmDanmakuDensity()) {
		case 0:
			Config.getInstance(activity)
					.setmDanmakuDensity(1);
			break;
		case 1:
			Config.getInstance(activity)
					.setmDanmakuDensity(2);
			break;
		case 2:
			Config.getInstance(activity)
					.setmDanmakuDensity(3);
			break;
		case 3:
			Config.getInstance(activity)
					.setmDanmakuDensity(0);
			break;
		default:
			Config.getInstance(activity)
					.setmDanmakuDensity(0);
			break;
		}
		// The new value is persisted here; for example, density 2 has just become 3, so the label
		// below shows getDensityName(3).
		Config.getInstance(activity).SaveConfig();
		activity.densityTextView.setText(activity
				.getDensityName(Config
						.getInstance(activity)
						.getmDanmakuDensity()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
