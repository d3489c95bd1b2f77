/*
 * Shows the login-failed toast on the UI thread; the login callback posts it when the flag is
 * "http_resp_ok" but the parsed login result is null.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

/**
 * 登陆失败
 *
 */
class LoginFailedRunnable implements Runnable {
	final UserManageLoginResultCallback owner;

	LoginFailedRunnable(UserManageLoginResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast
				.makeText(
						owner.activity
								.getApplicationContext(),
						R.string.str_tips_login_failed,
						Toast.LENGTH_SHORT)
				.show();
	}
}
