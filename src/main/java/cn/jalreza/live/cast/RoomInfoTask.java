/*
 * Loads the details of one room on the single-thread executor. It parses them into a
 * LiveDetailEntity with the platform's parser and reports it under request index 6, which
 * FollowListTask also uses.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.RoomInfoApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.parser.RoomInfoParser;

class RoomInfoTask implements Runnable {
    final DataLoader owner;
    private final String roomId;
    private final ResultCallback callback;

    RoomInfoTask(final DataLoader owner, final String roomId,
                 final ResultCallback callback) {
        this.owner = owner;
        this.roomId = roomId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] is passed through as the status, and response[1] is the body to parse.
        final String[] response = RoomInfoApi.getInstance(owner.context).request(roomId);
        LiveDetailEntity liveDetailEntity = null;
        // A platform other than the two handled leaves liveDetailEntity null, but the callback
        // still fires.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveDetailEntity = RoomInfoParser.parseRoomInfo(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveDetailEntity = RoomInfoParser.parseRoomDetail(response[1]);
        }
        callback.onResult(liveDetailEntity, response[0], 6);
    }
}
