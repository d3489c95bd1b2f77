/*
 * Shows the server's own description text as a toast when login returned a result whose error
 * field is not "0", so the user sees the reason the server gave rather than a fixed string.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.model.LoginInfoEntity;

/**
 * 登陆服务器消息
 *
 */
class LoginServerMessageRunnable implements Runnable {
	final UserManageLoginResultCallback owner;
	private final LoginInfoEntity loginInfoEntity;

	LoginServerMessageRunnable(UserManageLoginResultCallback owner,
			LoginInfoEntity loginInfoEntity) {
		this.owner = owner;
		this.loginInfoEntity = loginInfoEntity;
	}


	@Override
	public void run() {
		Toast
				.makeText(
						owner.activity
								.getApplicationContext(),
						loginInfoEntity
								.getDesc(),
						Toast.LENGTH_SHORT)
				.show();
	}
}
