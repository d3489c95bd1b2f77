/*
 * Registers an account with username, password and email on the single-thread executor. It parses
 * the reply into a RegisterResultEntity with the same parsers the follow add and remove tasks use,
 * and reports it under request index 1.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.RegisterApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.RegisterResultEntity;
import cn.jalreza.live.parser.ResponseParser;

class RegisterTask implements Runnable {
    final DataLoader owner;
    private final String username;
    private final String password;
    private final String email;
    private final ResultCallback callback;

    RegisterTask(final DataLoader owner, final String username,
                 final String password, final String email,
                 final ResultCallback callback) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.email = email;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] is the status and response[1] the body. Unlike the follow tasks, the parsed
        // entity is delivered whatever the status is.
        final String[] response = RegisterApi.getInstance(owner.context).register(username, password, email);
        RegisterResultEntity registerResultEntity = null;
        // The platform is read only after the request returns. A platform other than the two
        // handled leaves the entity null.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            registerResultEntity = ResponseParser.parseErrorAndData(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI){
            registerResultEntity = ResponseParser.parseCodeAndMessage(response[1]);
        }
        callback.onResult(registerResultEntity, response[0], 1);
    }
}
