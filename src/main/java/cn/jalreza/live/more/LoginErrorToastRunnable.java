package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.model.RegisterResultEntity;

/**
 * 注册回调提示
 *
 */
class LoginErrorToastRunnable implements Runnable {
	final UserManageLoginCallback owner;
	private final RegisterResultEntity registerResultEntity;

	LoginErrorToastRunnable(UserManageLoginCallback owner,
			RegisterResultEntity registerResultEntity) {
		this.owner = owner;
		this.registerResultEntity = registerResultEntity;
	}

	@Override
	public void run() {
		Toast
				.makeText(
						owner.activity
								.getApplicationContext(),
						registerResultEntity
								.getError(),
						Toast.LENGTH_SHORT)
				.show();
		owner.activity.loadingDialog
				.dismiss();
		
	}
}
