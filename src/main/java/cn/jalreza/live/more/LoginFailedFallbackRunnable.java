/*
 * Shows the login-failed toast on the UI thread; the login callback posts it when the response
 * flag is neither "http_resp_ok" nor "http_resp_nonet".
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

class LoginFailedFallbackRunnable implements Runnable {
	final UserManageLoginResultCallback owner;

	LoginFailedFallbackRunnable(UserManageLoginResultCallback owner) {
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
