package cn.jalreza.live.cast;

import cn.jalreza.live.api.HotApi;
import cn.jalreza.live.api.LiveListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class RoomPageTask implements Runnable {
    final DataLoader owner;
    private final int size;
    private final int timestamp;
    private final ResultCallback callback;
    private final int cate;

    RoomPageTask(final DataLoader owner, final int size, final int timestamp,
                 final ResultCallback callback, final int cate) {
        this.owner = owner;
        this.size = size;
        this.timestamp = timestamp;
        this.callback = callback;
        this.cate = cate;
    }

    @Override
    public void run() {
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            final String[] response = LiveListApi.getInstance(owner.context).requestScroll("", size, timestamp);
            LiveListEntity liveListEntity = ShowParser.parseShows(response[1]);
            callback.onResult(liveListEntity, response[0], cate);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            final String[] response = HotApi.getInstance(owner.context).loadHots(size, timestamp);
            LiveListEntity liveListEntity = ShowParser.parseRooms(response[1]);
            callback.onResult(liveListEntity, response[0], cate);
        }
    }
}
