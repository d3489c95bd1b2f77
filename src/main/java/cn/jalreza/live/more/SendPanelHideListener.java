package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the hide animation ends, swaps panels: first panel gone, second visible.
 */
class SendPanelHideListener implements Animation.AnimationListener {

	final VideoPlayerActivity activity;

	SendPanelHideListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
		// Animations are cleared before visibility changes so a lingering animation does not keep
		// the old view drawn.
		activity.firstPanel.clearAnimation();
		activity.firstPanel.setVisibility(View.GONE);
		activity.secondPanel.clearAnimation();
		activity.secondPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
