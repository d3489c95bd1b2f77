/*
 * Keeps the refresh button disabled while its animation plays and enables it again when the
 * animation ends. This way the button cannot be pressed again mid-animation.
 */
package cn.jalreza.live.more;

import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener {

	final VideoPlayerActivity activity;

	RefreshAnimationListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
		activity.refreshButton.setEnabled(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.refreshButton.setEnabled(false);
	}
}
