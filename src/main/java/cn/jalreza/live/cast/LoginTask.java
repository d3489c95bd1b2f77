/*
 * Logs in with username and password on the single-thread executor. It parses the reply into a
 * LoginInfoEntity with the platform's parser and reports it under request index 0.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.LoginApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LoginInfoEntity;
import cn.jalreza.live.parser.UserParser;

class LoginTask implements Runnable {
    final DataLoader owner;
    private final String username;
    private final String password;
    private final ResultCallback callback;

    LoginTask(final DataLoader owner, final String username, final String password,
              final ResultCallback callback) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] is the status that is passed through, and response[1] is the body. The
        // entity is handed over whatever the status is.
        final String[] response = LoginApi.getInstance(owner.context).request(username, password);
        LoginInfoEntity loginInfo = null;
        // The platform is read after the request returns. A platform other than the two handled
        // leaves loginInfo null.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            loginInfo = UserParser.parseLogin(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            loginInfo = UserParser.parseAccount(response[1]);
        }
        callback.onResult(loginInfo, response[0], 0);
    }
}
