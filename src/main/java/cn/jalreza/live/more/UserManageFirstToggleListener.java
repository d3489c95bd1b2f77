package cn.jalreza.live.more;

import android.view.View;

/**
 * 切换第一组密码
 *
 */
class UserManageFirstToggleListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageFirstToggleListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.loginPwCheckBox
				.setChecked(!activity.loginPwCheckBox
						.isChecked());
	}
}
