/*
 * Replays the size label's animation on each click; the size itself changes in
 * SizeAnimationListener when that animation ends.
 */
package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class SizeClickListener implements View.OnClickListener {

	private final Animation animation;
	private final TextView textView;
	final VideoPlayerActivity activity;

	SizeClickListener(VideoPlayerActivity activity, TextView textView,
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
