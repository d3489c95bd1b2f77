/*
 * Switches MainActivity's header into search mode. The logo and title are hidden as soon as the
 * animation starts, and the search layout and icon become visible once it ends.
 */
package cn.jalreza.live.main;

import android.view.View;
import android.view.animation.Animation;

class SearchShowAnimationListener implements Animation.AnimationListener {
	final MainActivity activity;
	
	SearchShowAnimationListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.searchLayout.clearAnimation();
		activity.searchIcon.clearAnimation();
		activity.searchLayout.setVisibility(View.VISIBLE);
		activity.searchIcon.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Any animation still running on the logo and title is stopped before they are hidden.
		activity.logoView.clearAnimation();
		activity.logoView.setVisibility(View.GONE);
		activity.titleView.clearAnimation();
		activity.titleView.setVisibility(View.GONE);
	}
}
