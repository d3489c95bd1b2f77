/*
 * Shows the register-failed toast and dismisses the loading dialog; the register callback posts it
 * when the flag is ok but the parsed result is null.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

/**
 * 注册失败
 *
 */
class RegisterFailedRunnable implements Runnable {
	final UserManageRegisterResultCallback owner;

	RegisterFailedRunnable(UserManageRegisterResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast
				.makeText(
						owner.activity
								.getApplicationContext(),
						R.string.str_tips_register_failed,
						Toast.LENGTH_SHORT)
				.show();
		owner.activity.loadingDialog
				.dismiss();
	}
}
