/*
 * Gives the clear-cache row a pressed look while it is touched and starts clearing the cache when
 * the finger lifts. It switches the row background between the theme's pressed and normal content
 * colors, and the label between colors[0] and colors[1].
 */
package cn.jalreza.live.more;

import android.view.MotionEvent;
import android.view.View;

import cn.jalreza.live.common.ThemeResources;

/**
 * 清除按钮事件
 *
 */
class SettingClearTouchListener  implements View.OnTouchListener {

	final SettingActivity activity;
	private final int[] colors;

	SettingClearTouchListener(SettingActivity activity) {
		this.activity = activity;
		// The theme's edit colors are read once here: index 0 is used while pressed and index 1 at
		// rest, so the array needs at least two entries.
		colors = ThemeResources.getInstance(activity).getEditColors();
	}
	
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentPressedColor());
			activity.cleanTextView.setTextColor(colors[0]);
			break;
		// On lift, the normal look is restored first, and then the cache clearing starts.
		case MotionEvent.ACTION_UP:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentColor());
			activity.cleanTextView.setTextColor(colors[1]);
			activity.clearCacheAsync();
			break;
		// Moving leaves the pressed look in place.
		case MotionEvent.ACTION_MOVE:
			break;
		// Cancel and any other action restore the normal look without clearing the cache.
		default:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentColor());
			activity.cleanTextView.setTextColor(colors[1]);
			break;
		}
		// Returning true consumes the gesture, so the later MOVE and UP events are still delivered
		// to this listener.
		return true;
	}
}
