/*
 * Moves the danmaku density setting one step forward when the density label's animation ends. It
 * applies the matching on-screen limit to the global danmaku config, saves it, and shows the new
 * label text.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;
import android.widget.TextView;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

import tv.douyu.control.api.Config;

class DensityAnimationListener implements Animation.AnimationListener {

	private final TextView textView;
	final VideoPlayerActivity activity;

	DensityAnimationListener(VideoPlayerActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
		// Cycles the stored density 0 → 1 → 2 → 3 → 0, and unknown values go to 0. The limits
		// passed for new values 1, 2, 3 and 0 are -1, 200, 0 and 5; the danmaku library decides
		// what each limit means.
		switch (Config.getInstance(activity).getmDanmakuDensity()) {
		case 0:
			Config.getInstance(activity).setmDanmakuDensity(1);
			DanmakuGlobalConfig.DEFAULT.setMaximumVisibleSizeInScreen(-1);
			break;
		case 1:
			Config.getInstance(activity).setmDanmakuDensity(2);
			DanmakuGlobalConfig.DEFAULT.setMaximumVisibleSizeInScreen(200);
			break;
		case 2:
			Config.getInstance(activity).setmDanmakuDensity(3);
			DanmakuGlobalConfig.DEFAULT.setMaximumVisibleSizeInScreen(0);
			break;
		case 3:
			Config.getInstance(activity).setmDanmakuDensity(0);
			DanmakuGlobalConfig.DEFAULT.setMaximumVisibleSizeInScreen(5);
			break;
		default:
			Config.getInstance(activity).setmDanmakuDensity(0);
			DanmakuGlobalConfig.DEFAULT.setMaximumVisibleSizeInScreen(5);
			break;
		}
		// Saves before reading the density back, so the label reflects the value just stored.
		Config.getInstance(activity).SaveConfig();
		textView.setText(activity.getDensityText(Config.getInstance(activity).getmDanmakuDensity()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
