package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;

/**
 * 注册无网络
 *
 */
class NoNetRunnable implements Runnable {
	final UserManageLoginCallback owner;

	NoNetRunnable(UserManageLoginCallback owner) {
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
