/*
 * Replays the density label's animation on each click; the density itself changes in
 * DensityAnimationListener when that animation ends.
 */
package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class DensityClickListener implements View.OnClickListener {

	private final Animation animation;
	private final TextView textView;
	final VideoPlayerActivity activity;

	DensityClickListener(VideoPlayerActivity activity, TextView textView,
			Animation animation) {
        this.activity = activity;
        this.textView = textView;
		this.animation = animation;
	}

	@Override
	public void onClick(View view) {
		// Clearing first makes a click during a running animation restart it from the beginning.
		textView.clearAnimation();
		textView.startAnimation(animation);
	}
}
