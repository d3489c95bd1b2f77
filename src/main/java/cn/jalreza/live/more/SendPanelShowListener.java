/*
 * Finishes the switch from the settings panel to the send panel only once the hide animation has
 * played through. The settings panel therefore stays visible until its animation is done.
 */
package cn.jalreza.live.more;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the settings panel's hide animation ends, swaps it for the send panel.
 */
class SendPanelShowListener implements Animation.AnimationListener {

	final VideoPlayerActivity activity;

	SendPanelShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
		// Each panel's animation is cleared before its visibility changes, so neither panel keeps
		// a running or finished animation attached.
		activity.settingsPanel.clearAnimation();
		activity.settingsPanel.setVisibility(View.GONE);
		activity.sendPanel.clearAnimation();
		activity.sendPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
