/*
 * Logout row in the user center: it shows a pressed look while touched, and when the finger lifts
 * it logs out, returns RESULT_OK and closes the screen.
 */
package cn.jalreza.live.more;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.AppConfig;

/**
 * 退出按钮点击按钮
 *
 *
 */
class UserCenterExitTouchListener implements View.OnTouchListener {

	final UserCenterActivity activity;
	private final int[] colors;

	UserCenterExitTouchListener(UserCenterActivity activity) {
		this.activity = activity;
		// The theme's edit colors are read once here: colors[0] is used while pressed and
		// colors[1] at rest, so the array needs at least two entries.
		colors = ThemeResources.getInstance(activity).getEditColors();
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentPressedColor());
			((TextView) activity.findViewById(R.id.usercenter_exit_tv))
					.setTextColor(colors[0]);
			break;
		case MotionEvent.ACTION_UP:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentColor());
			((TextView) activity.findViewById(R.id.usercenter_exit_tv))
					.setTextColor(colors[1]);
			// The order is: clear the login state, set RESULT_OK, then finish. The result must be
			// set before finish() for it to reach the calling activity.
			AppConfig.getInstance(activity).logout();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		// Moving leaves the pressed look in place.
		case MotionEvent.ACTION_MOVE:
			break;
		// Cancel and any other action restore the normal look without logging out.
		default:
			view.setBackgroundResource(ThemeResources.getInstance(
					activity).getLightContentColor());
			((TextView) activity.findViewById(R.id.usercenter_exit_tv))
					.setTextColor(colors[1]);
			break;
		}
		// Returning true consumes the gesture, so the later MOVE and UP events are still delivered
		// to this listener.
		return true;
	}
}
