/*
 * Touch feedback for the login/register confirm button: pressed colors on down, normal colors plus
 * activity.submit() on release, and normal colors without submitting on any other action except
 * move.
 */
package cn.jalreza.live.more;

import android.view.MotionEvent;
import android.view.View;

import cn.jalreza.live.common.ThemeResources;

/**
 * 登陆按钮点击状态变化
 *
 */
class UserManageConfirmTouchListener implements View.OnTouchListener {

	final UserManageActivity activity;
	private final int[] colors;

	UserManageConfirmTouchListener(UserManageActivity activity) {
		this.activity = activity;
		// The theme's edit colors are read once here: index 0 is used while pressed and index 1 at
		// rest.
		colors = ThemeResources.getInstance(activity).getEditColors();
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentPressedColor());
			activity.comfirmText.setTextColor(colors[0]);
			break;
		case MotionEvent.ACTION_UP:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentColor());
			activity.comfirmText.setTextColor(colors[1]);
			activity.submit();
			break;
		// Moving leaves the pressed look in place.
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentColor());
			activity.comfirmText.setTextColor(colors[1]);
			break;
		}
		// Returning true consumes the gesture, so the UP that triggers submit() still arrives
		// here.
		return true;
	}
}
