/*
 * Adds a follow for roomId using the user's token on the single-thread executor. It parses the
 * reply into a RegisterResultEntity with the platform's ResponseParser method and reports it under
 * request index 2, the same index FollowCheckTask and FollowRemoveTask use.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.FollowAddApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.RegisterResultEntity;
import cn.jalreza.live.parser.ResponseParser;

class FollowAddTask implements Runnable {
    final DataLoader owner;
    private final String roomId;
    private final String token;
    private final ResultCallback callback;

    FollowAddTask(final DataLoader owner, final String roomId, final String token,
                  final ResultCallback callback) {
        this.owner = owner;
        this.roomId = roomId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] holds the status and response[1] the body. A status other than http_resp_ok
        // makes the callback receive null instead of the parsed entity.
        final String[] response = FollowAddApi.getInstance(owner.context).request(roomId, token);
        RegisterResultEntity entity = null;
        // The platform is read after the request returns. Each known platform has its own parser,
        // and any other leaves entity null.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            entity = ResponseParser.parseErrorAndData(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            entity = ResponseParser.parseCodeAndMessage(response[1]);
        }
        // a cached answer is an earlier request's, not this one's
        callback.onResult("http_resp_ok".equals(response[0]) ? entity : null, response[0], 2);
    }
}
