/*
 * Maps a registration response to one UI-thread action. On ok with error "0" it starts the
 * automatic login; on ok with another error it shows the server's error; on ok with a null result
 * it shows the register-failed toast; on any other flag it shows the no-network toast.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.model.RegisterResultEntity;

/**
 * 注册返回数据
 *
 */
class UserManageRegisterResultCallback implements ResultCallback {

	final UserManageActivity activity;

	UserManageRegisterResultCallback(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResult(Object result, String flag, int fromCache) {
		if ("http_resp_ok".equals(flag)) {
			RegisterResultEntity registerResultEntity = (RegisterResultEntity) result;
			if (registerResultEntity != null) {
				if ("0".equals(registerResultEntity.getError())) {
					// On success the loading dialog is left open; RegisterLoginRunnable shows it
					// again with the logging-in text for the login step.
					activity.runOnUiThread(new RegisterLoginRunnable(this));
				} else {
					activity.runOnUiThread(new RegisterErrorToastRunnable(this,
							registerResultEntity));
				}
			} else {
				activity.runOnUiThread(new RegisterFailedRunnable(this));
			}
		} else {
			activity.runOnUiThread(new RegisterNoNetRunnable(this));
		}

	}
}
