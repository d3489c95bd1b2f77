package cn.jalreza.live.cast;

import cn.jalreza.live.api.RoomInfoApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.parser.RoomInfoParser;

class AnchorInfoTask implements Runnable {
    final DataLoader owner;
    private final String uid;
    private final ResultCallback callback;

    AnchorInfoTask(final DataLoader owner, final String uid,
                   final ResultCallback callback) {
        this.owner = owner;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = RoomInfoApi.getInstance(owner.context).request(uid);
        LiveDetailEntity liveDetailEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveDetailEntity = RoomInfoParser.parseRoomInfo(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveDetailEntity = RoomInfoParser.parseRoomDetail(response[1]);
        }
        callback.onResult(liveDetailEntity, response[0], 6);
    }
}
