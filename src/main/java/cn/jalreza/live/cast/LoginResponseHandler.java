/*
 * Handles the reply to a login request made by LoginManager. On an ok status with error code "0",
 * it stores the user's profile, token and credentials in AppConfig, and for the DOUYU source also
 * builds a UserBean saved through FileUtil and UserInfoManger. Any other outcome marks the user
 * logged out. The listener, if given, is notified last in every case.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.model.LoginInfoEntity;
import tv.douyu.control.api.UserInfoManger;
import tv.douyu.misc.util.FileUtil;
import tv.douyu.model.bean.UserBean;

class LoginResponseHandler implements ResultCallback {
	final LoginManager loginManager;
	private final String password;
	private final String username;
	private final LoginListener listener;

	LoginResponseHandler(LoginManager loginManager, String password, String username, LoginListener listener) {
		super();
		this.loginManager = loginManager;
		this.password = password;
		this.username = username;
		this.listener = listener;
	}
	
	@Override
	public void onResult(Object object, String status, int requestIndex) { 
		LoginInfoEntity loginInfo = (LoginInfoEntity) object; 
			if("http_resp_ok".equals(status)){
			// A null entity or any error code other than "0" counts as a failed login.
			if(loginInfo != null && "0".equals(loginInfo.getError())) {
				if(AppConfig.getInstance(loginManager.context).getSourceType() == Platform.DOUYU) {
					UserBean userInfo = new UserBean();
					userInfo.setAvatar(loginInfo.getAvatarBig());
					userInfo.setAvatar_big(loginInfo.getAvatarBig());
					userInfo.setAvatar_middle(loginInfo.getAvatarMiddle());
					userInfo.setAvatar_small(loginInfo.getAvatarSmall());
					userInfo.setEmail(loginInfo.getEmail());
					userInfo.setLastlogin(loginInfo.getLastlogin());
					userInfo.setNickname(loginInfo.getNickname());
					// The UserBean gets the MD5 hex of the password, while AppConfig below
					// receives the plain password.
					userInfo.setPwd(Md5Util.md5Hex(password));
					userInfo.setTimeOut(false);
					userInfo.setToken(loginInfo.getToken());
					// Long.valueOf parses the expiry string, so a non-numeric value throws
					// NumberFormatException here.
					userInfo.setToken_exp(Long.valueOf(loginInfo.getTokenExp()));
					userInfo.setUid(loginInfo.getUid());
					userInfo.setUsername(loginInfo.getUsername());
					
					FileUtil.saveUserInfo(loginManager.context, userInfo);
					UserInfoManger userInfoManager = UserInfoManger.getInstance();
					userInfoManager.saveUserinfo();
				}
	

				AppConfig.getInstance(loginManager.context).setLogin(true);
				AppConfig.getInstance(loginManager.context).setUsername(username);
				AppConfig.getInstance(loginManager.context).setNickname(loginInfo.getNickname());
				AppConfig.getInstance(loginManager.context).setPassword(password);
				AppConfig.getInstance(loginManager.context).setEmail(loginInfo.getEmail());
				AppConfig.getInstance(loginManager.context).setHeadUrl(loginInfo.getAvatarBig());
				AppConfig.getInstance(loginManager.context).setToken(loginInfo.getToken());
			} else {
				AppConfig.getInstance(loginManager.context).setLogin(false);
			}
		
		} else {
			AppConfig.getInstance(loginManager.context).setLogin(false);
		}

		// Runs after both success and failure, so callers get one notification per reply.
		if(listener != null)
			listener.onFinished();
	}
}
