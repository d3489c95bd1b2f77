/*
 * After a successful login, shows the success toast, marks the result RESULT_OK and closes the
 * login screen, all on the UI thread.
 */
package cn.jalreza.live.more;

import android.app.Activity;
import android.widget.Toast;

import cn.jalreza.live.R;

/**
 * 登陆成功
 *
 */
class LoginSuccessRunnable implements Runnable {
	final UserManageLoginResultCallback owner;

	LoginSuccessRunnable(UserManageLoginResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast
				.makeText(
						owner.activity
								.getApplicationContext(),
						R.string.str_tips_login_success,
						Toast.LENGTH_SHORT)
				.show();
		// The result has to be set before finish() so that it is delivered to the activity that
		// started this screen.
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
	}
}
