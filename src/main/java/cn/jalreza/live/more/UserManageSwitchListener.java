/*
 * On a title click, swaps the user screen between its login page (child 0) and its register page
 * (child 1), updating the confirm text and the title to match. Releasing the title action closes
 * the screen.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.R;
import cn.jalreza.live.view.custom.TitleActionListener;

/**
 * 切换注册登录
 *
 */
class UserManageSwitchListener implements TitleActionListener {

	final UserManageActivity activity;

	UserManageSwitchListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onTitleClick(View view) {
		// Going from login to register sets the confirm text to register and the title's last
		// label to str_go plus str_login; the else branch does the reverse and returns to child 0.
		if (activity.viewFlipper.getDisplayedChild() == 0) {
			activity.comfirmText.setText(R.string.str_register);
			activity.titleView.setTitles(R.string.str_main,
					R.string.str_register,
					activity.getString(R.string.str_go)
							+ activity.getString(R.string.str_login));
			activity.viewFlipper.setDisplayedChild(1);
		} else {
			activity.titleView.setTitles(R.string.str_main,
					R.string.str_login,
					activity.getString(R.string.str_go)
							+ activity.getString(R.string.str_register));
			activity.comfirmText.setText(R.string.str_login);
			activity.viewFlipper.setDisplayedChild(0);
		}
	}

	@Override
	public void onTitleRelease(View view) {
		activity.finish();
	}
}
