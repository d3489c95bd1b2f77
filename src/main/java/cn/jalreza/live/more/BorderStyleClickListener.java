package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Replays the border style animation; the style itself changes in BorderStyleAnimationListener
 * when it ends.
 */
class BorderStyleClickListener implements View.OnClickListener {

	private final Animation animation;
	private final TextView textView;
	final VideoPlayerActivity activity;

	BorderStyleClickListener(VideoPlayerActivity activity, TextView textView,
			Animation animation) {
        this.activity = activity;
        this.textView = textView;
		this.animation = animation;
	}

	@Override
	public void onClick(View view) {
		// Clearing first lets a tap during a running animation restart it instead of being
		// ignored.
		textView.clearAnimation();
		textView.startAnimation(animation);
	}
}
