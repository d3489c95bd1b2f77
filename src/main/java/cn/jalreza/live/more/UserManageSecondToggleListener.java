package cn.jalreza.live.more;

import android.view.View;

/**
 * 切换第二组密码
 *
 */
class UserManageSecondToggleListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageSecondToggleListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.registerPwCheckBox
				.setChecked(!activity.registerPwCheckBox
						.isChecked());
	}
}
