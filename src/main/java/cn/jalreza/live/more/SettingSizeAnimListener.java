/*
 * When the size animation ends, cycles the danmaku size through 4, 6, 7, 8 and back to 4, then
 * saves the config and shows the new size's name on the size label.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;

import tv.douyu.control.api.Config;

/**
 * 弹幕大小动画结束事件
 *
 * 
 */
class SettingSizeAnimListener implements Animation.AnimationListener {

	final SettingActivity activity;

	SettingSizeAnimListener(SettingActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onAnimationStart(Animation animation) {
		 
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		 
		switch (Config.getInstance(activity)
				.getmDanmakuSize()) {
		case 4:
			Config.getInstance(activity)
					.setmDanmakuSize(6);
			break;
		case 6:
			Config.getInstance(activity)
					.setmDanmakuSize(7);
			break;
		case 7:
			Config.getInstance(activity)
					.setmDanmakuSize(8);
			break;
		case 8:
			Config.getInstance(activity)
					.setmDanmakuSize(4);
			break;
		// Any size outside that set, such as 5, becomes 6 rather than 4, so it joins the cycle at
		// its second step.
		default:
			Config.getInstance(activity)
					.setmDanmakuSize(6);
			break;
		}
		Config.getInstance(activity).SaveConfig();
		activity.sizeTextView.setText(activity.getSizeName(Config
				.getInstance(activity).getmDanmakuSize()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		 
	}
}
