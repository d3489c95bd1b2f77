/*
 * After a successful registration, shows the logging-in dialog and calls login with the
 * registration username and the registerRepwEdit text, so registration flows straight into login.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.R;

/**
 * 注册成功后自动登录
 *
 */
class RegisterLoginRunnable implements Runnable {
	final UserManageRegisterResultCallback owner;

	RegisterLoginRunnable(UserManageRegisterResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadingDialog
				.show(owner.activity
						.getString(R.string.str_tips_logining));
		owner.activity.login(
				owner.activity.registerUsernameEdit
						.getText().toString(),
				owner.activity.registerRepwEdit
						.getText().toString());
	}
}
