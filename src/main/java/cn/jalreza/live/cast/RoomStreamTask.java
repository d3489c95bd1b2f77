package cn.jalreza.live.cast;

import cn.jalreza.live.api.LoginApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LoginInfoEntity;
import cn.jalreza.live.parser.UserParser;

class RoomStreamTask implements Runnable {
    final DataLoader owner;
    private final String roomId;
    private final String platform;
    private final ResultCallback callback;

    RoomStreamTask(final DataLoader owner, final String roomId, final String platform,
                   final ResultCallback callback) {
        this.owner = owner;
        this.roomId = roomId;
        this.platform = platform;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = LoginApi.getInstance(owner.context).requestStreams(roomId, platform);
        LoginInfoEntity streamEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            streamEntity = UserParser.parseLogin(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            streamEntity = UserParser.parseAccount(response[1]);
        }
        callback.onResult(streamEntity, response[0], 0);
    }
}
