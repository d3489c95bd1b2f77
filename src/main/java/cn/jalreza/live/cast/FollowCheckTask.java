/*
 * Asks whether the user behind token follows roomId, on the single-thread executor. It parses the
 * reply into a RegisterEntity with the platform's parser and reports it under request index 2,
 * which it shares with FollowAddTask and FollowRemoveTask.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.FollowCheckApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.RegisterEntity;
import cn.jalreza.live.parser.ResponseParser;

class FollowCheckTask implements Runnable {
    final DataLoader owner;
    private final String roomId;
    private final String token;
    private final ResultCallback callback;

    FollowCheckTask(final DataLoader owner, final String roomId, final String token,
                    final ResultCallback callback) {
        this.owner = owner;
        this.roomId = roomId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] holds the status and response[1] the body. Only the status http_resp_ok lets
        // the parsed entity reach the callback; any other status delivers null.
        final String[] response = FollowCheckApi.getInstance(owner.context).request(roomId, token);
        RegisterEntity entity = null;
        // Each known platform has its own ResponseParser method. A platform that is neither leaves
        // entity null.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            entity = ResponseParser.parseFollowCheck(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            entity = ResponseParser.parseFollowCheckByCode(response[1]);
        }
        // a cached answer is an earlier request's, not this one's
        callback.onResult("http_resp_ok".equals(response[0]) ? entity : null, response[0], 2);
    }
}
