/*
 * Flips the login password checkbox on click, so tapping this view works the same as tapping the
 * box itself.
 */
package cn.jalreza.live.more;

import android.view.View;

/**
 * 切换第一组密码
 *
 */
class UserManageLoginPwToggleListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageLoginPwToggleListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.loginPwCheckBox
				.setChecked(!activity.loginPwCheckBox
						.isChecked());
	}
}
