/*
 * Starts a login with the username and password saved in AppConfig, handing the server reply to a
 * LoginResponseHandler that reports back through the listener.
 */
package cn.jalreza.live.cast;

import android.content.Context;

import cn.jalreza.live.prefs.AppConfig;

public class LoginManager {
	Context  context;
	private static LoginManager loginManager;
	private LoginManager(Context context) {
		this.context = context;
	}
	
	/**
	 * Lazily creates one shared instance bound to the application context, so later calls ignore
	 * their context argument.
	 */
	public static LoginManager getInstance(Context context) {
		if(loginManager == null) {
			loginManager = new LoginManager(context.getApplicationContext());
		}
		return loginManager;
	}
	
	public void login(LoginListener listener) {
		String username=AppConfig.getInstance(context).getUsername();
		String password=AppConfig.getInstance(context).getPassword();

		// Missing or empty credentials skip the request but still notify the listener.
		if (username == null || "".equals(username)
				|| password == null || "".equals(password)) {
			if(listener != null)
				listener.onFinished();
			return;
		}

		DataLoader.getInstance(context).login(username, password, new LoginResponseHandler(this, password, username, listener));
	}

}
