/*
 * Moves the danmaku border style one step forward when the style label's animation ends. It then
 * applies the new style to the global danmaku config, saves it, and refreshes the label from the
 * stored value.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;
import android.widget.TextView;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

import tv.douyu.control.api.Config;

class BorderStyleAnimationListener implements Animation.AnimationListener {

	private final TextView textView;
	final VideoPlayerActivity activity;

	BorderStyleAnimationListener(VideoPlayerActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
		// Cycles the stored style 0 → 1 → 2 → 3 → 0, and any unknown value resets to 0. Each new
		// stored value n is passed to the danmaku library as style n - 1, so stored 0 becomes -1
		// and stored 3 becomes 2.
		switch (Config.getInstance(activity).getmDanmakuBorderStyle()) {
		case 0:
			Config.getInstance(activity).setmDanmakuBorderStyle(1);
			DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(0, 3);
			break;
		case 1:
			Config.getInstance(activity).setmDanmakuBorderStyle(2);
			DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(1, 3);
			break;
		case 2:
			Config.getInstance(activity).setmDanmakuBorderStyle(3);
			DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(2, 3);
			break;
		case 3:
			Config.getInstance(activity).setmDanmakuBorderStyle(0);
			DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(-1, 3);
			break;
		default:
			Config.getInstance(activity).setmDanmakuBorderStyle(0);
			DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(-1, 3);
			break;
		}
		// Saves before reading the style back, so the label shows the value just written.
		Config.getInstance(activity).SaveConfig();
		textView.setText(activity.getBorderStyleText(Config.getInstance(activity).getmDanmakuBorderStyle()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
