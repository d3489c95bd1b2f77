/*
 * Moves the stored danmaku size one step forward when the size label's animation ends, saves it,
 * and updates the label. Unlike the border and density listeners, it writes nothing to the global
 * danmaku config.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;
import android.widget.TextView;

import tv.douyu.control.api.Config;

class SizeAnimationListener implements Animation.AnimationListener {

	private final TextView textView;
	final VideoPlayerActivity activity;

	SizeAnimationListener(VideoPlayerActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
		// Cycles 4 → 6 → 7 → 8 → 4; any other stored value, such as 5, becomes 6.
		switch (Config.getInstance(activity).getmDanmakuSize()) {
		case 4:
			Config.getInstance(activity).setmDanmakuSize(6);
			break;
		case 6:
			Config.getInstance(activity).setmDanmakuSize(7);
			break;
		case 7:
			Config.getInstance(activity).setmDanmakuSize(8);
			break;
		case 8:
			Config.getInstance(activity).setmDanmakuSize(4);
			break;
		default:
			Config.getInstance(activity).setmDanmakuSize(6);
			break;
		}
		// Saves before reading the size back, so the label shows the value just written.
		Config.getInstance(activity).SaveConfig();
		textView.setText(activity.getSizeText(Config.getInstance(activity).getmDanmakuSize()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
