/*
 * Shows the register response's error text as a toast and dismisses the loading dialog; the
 * register callback posts it when the flag is ok but the error field is not "0".
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.model.RegisterResultEntity;

/**
 * 注册回调提示
 *
 */
class RegisterErrorToastRunnable implements Runnable {
	final UserManageRegisterResultCallback owner;
	private final RegisterResultEntity registerResultEntity;

	RegisterErrorToastRunnable(UserManageRegisterResultCallback owner,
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
		// The register path has no shared finishing step, so each of its failure runnables closes
		// the dialog itself.
		owner.activity.loadingDialog
				.dismiss();
		
	}
}
