/*
 * Builds the horizontal shake that MainActivity plays on an empty search field.
 */
package cn.jalreza.live.util;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

	/**
	 * With time 4, the offset swings between -5 and +5 px through four sine cycles in 800 ms, 200
	 * ms each.
	 */
	public static Animation createShakeAnimation(final int time) {
		Animation translateAnimation = new TranslateAnimation(0, 5, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(time));
		translateAnimation.setDuration(800);
		return translateAnimation;
	}
}
