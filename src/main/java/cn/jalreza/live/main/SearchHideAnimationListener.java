/*
 * Finishes hiding the search bar in MainActivity. When the animation ends, it clears the
 * animations on all four views, shows the logo, title and search icon again, and removes the
 * search layout.
 */
package cn.jalreza.live.main;

import android.view.View;
import android.view.animation.Animation;

class SearchHideAnimationListener implements Animation.AnimationListener {
	final MainActivity activity;
	
	SearchHideAnimationListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing before changing visibility stops a finished animation's transform from still
		// applying to the views.
		activity.logoView.clearAnimation();
		activity.titleView.clearAnimation();
		activity.searchLayout.clearAnimation();
		activity.searchIcon.clearAnimation();
		activity.logoView.setVisibility(View.VISIBLE);
		activity.titleView.setVisibility(View.VISIBLE);
		activity.searchLayout.setVisibility(View.GONE);
		activity.searchIcon.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
