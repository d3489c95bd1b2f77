/*
 * Shows the no-network toast on the UI thread; the login callback posts it when the response flag
 * is "http_resp_nonet".
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

/**
 * 登陆没网络
 *
 */
class LoginNoNetRunnable implements Runnable {
	final UserManageLoginResultCallback owner;

	LoginNoNetRunnable(UserManageLoginResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast
				.makeText(
						owner.activity
								.getApplicationContext(),
						R.string.str_tips_nonet,
						Toast.LENGTH_SHORT)
				.show();
	}
}
