/*
 * Turns the login response into stored login state and UI feedback, and posts all UI work through
 * runOnUiThread. On the ok flag with error "0", it writes the account, password, profile and token
 * into AppConfig, and for one source type it also saves a UserBean to file and to UserInfoManger.
 * Every other outcome posts a toast runnable that matches the flag or the server message, and
 * LoginFinishRunnable is posted on every path.
 */
package cn.jalreza.live.more;

import tv.douyu.control.api.UserInfoManger;
import tv.douyu.misc.util.FileUtil;
import tv.douyu.model.bean.UserBean;

import cn.jalreza.live.cast.Md5Util;
import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LoginInfoEntity;
import cn.jalreza.live.prefs.AppConfig;

/**
 * 登陆结果返回
 *
 */
class UserManageLoginResultCallback implements ResultCallback {

	final UserManageActivity activity;
	/**
	 * The password as typed: it is stored unchanged in AppConfig and passed through md5Hex for the
	 * UserBean.
	 */
	private final String password;
	/**
	 * The account name as typed: it is saved as the AppConfig username, while the UserBean takes
	 * the username the server returned.
	 */
	private final String account;

	UserManageLoginResultCallback(UserManageActivity activity,
			String password, String account) {
		this.activity = activity;
		this.password = password;
		this.account = account;
	}


	@Override
	public void onResult(Object result, String flag, int fromCache) {
		if ("http_resp_ok".equals(flag)) {
			LoginInfoEntity loginInfoEntity = (LoginInfoEntity) result;
			if (loginInfoEntity != null) {
				// "0" is the only success code; any other value shows the server's description
				// through LoginServerMessageRunnable.
				if ("0".equals(loginInfoEntity.getError())) {
					// Only this source type copies the login into a UserBean; other source types
					// go straight to the AppConfig writes below.
					if (AppConfig.getInstance(activity).getSourceType() == Platform.DOUYU) {
						UserBean userInfoBean = new UserBean();
						// 赋值
						userInfoBean.setAvatar(loginInfoEntity
								.getAvatarBig());
						userInfoBean.setAvatar_big(loginInfoEntity
								.getAvatarBig());
						userInfoBean.setAvatar_middle(loginInfoEntity
								.getAvatarMiddle());
						userInfoBean.setAvatar_small(loginInfoEntity
								.getAvatarSmall());
						userInfoBean.setEmail(loginInfoEntity
								.getEmail());
						userInfoBean.setLastlogin(loginInfoEntity
								.getLastlogin());
						userInfoBean.setNickname(loginInfoEntity
								.getNickname());
						userInfoBean.setPwd(Md5Util.md5Hex(password));
						userInfoBean.setTimeOut(false);
						userInfoBean.setToken(loginInfoEntity
								.getToken());
						userInfoBean
								.setToken_exp(Long
										.valueOf(loginInfoEntity
												.getTokenExp()));
						userInfoBean.setUid(loginInfoEntity
								.getUid());
						userInfoBean
								.setUsername(loginInfoEntity
										.getUsername());
						// 保存用户信息到本地
						FileUtil
								.saveUserInfo(
										activity
												.getApplicationContext(),
										userInfoBean);
						// 应用保存内存中
						UserInfoManger
								.getInstance()
								.saveUserinfo();
					}
					// These writes run for every source type once the error is "0"; the head URL
					// stored is the big avatar.
					AppConfig.getInstance(activity).setLogin(true);
					AppConfig.getInstance(activity)
							.setUsername(account);
					AppConfig.getInstance(activity)
							.setNickname(
									loginInfoEntity
											.getNickname());
					AppConfig.getInstance(activity).setPassword(
							password);
					AppConfig.getInstance(activity)
							.setEmail(
									loginInfoEntity.getEmail());
					AppConfig.getInstance(activity)
							.setHeadUrl(
									loginInfoEntity
											.getAvatarBig());
					AppConfig.getInstance(activity).setToken(
							loginInfoEntity.getToken());
					// Posted after all the state above is written, so the login is already stored
					// when LoginSuccessRunnable finishes the screen.
					activity
							.runOnUiThread(new LoginSuccessRunnable(this));
				} else {
					activity
							.runOnUiThread(new LoginServerMessageRunnable(
									this, loginInfoEntity));
				}
			} else {
				// A null parsed result under the ok flag counts as a plain login failure.
				activity.runOnUiThread(new LoginFailedRunnable(this));
			}
		} else if ("http_resp_nonet".equals(flag)) {
			activity.runOnUiThread(new LoginNoNetRunnable(this));
		} else {
			// Any flag other than ok or nonet gets the same failure toast.
			activity.runOnUiThread(new LoginFailedFallbackRunnable(this));
		}
		// Posted last on every path, so the loading dialog closes after the outcome runnable that
		// was queued before it.
		activity.runOnUiThread(new LoginFinishRunnable(this));
	}
}
