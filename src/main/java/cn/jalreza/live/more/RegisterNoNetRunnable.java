/*
 * Shows the no-network toast and dismisses the loading dialog; the register callback posts it for
 * any flag other than "http_resp_ok", not only for the no-network flag.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

/**
 * 注册无网络
 *
 */
class RegisterNoNetRunnable implements Runnable {
	final UserManageRegisterResultCallback owner;

	RegisterNoNetRunnable(UserManageRegisterResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(
				owner.activity
						.getApplicationContext(),
				R.string.str_tips_nonet,
				Toast.LENGTH_SHORT)
				.show();
		owner.activity.loadingDialog
				.dismiss();
	}
}
