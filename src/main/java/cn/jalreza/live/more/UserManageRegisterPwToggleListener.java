/*
 * Flips the registration password checkbox on click, so tapping this view works the same as
 * tapping the box itself.
 */
package cn.jalreza.live.more;

import android.view.View;

/**
 * 切换第二组密码
 *
 */
class UserManageRegisterPwToggleListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageRegisterPwToggleListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.registerPwCheckBox
				.setChecked(!activity.registerPwCheckBox
						.isChecked());
	}
}
