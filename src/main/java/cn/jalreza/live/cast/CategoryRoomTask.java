package cn.jalreza.live.cast;

import cn.jalreza.live.api.FollowListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class CategoryRoomTask implements Runnable {
    final DataLoader owner;
    private final String uid;
    private final int start;
    private final int end;
    private final ResultCallback callback;

    CategoryRoomTask(final DataLoader owner, final String uid, final int start, final int end,
                             final ResultCallback callback) {
        this.owner = owner;
        this.uid = uid;
        this.start = start;
        this.end = end;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = FollowListApi.getInstance(owner.context).requestFollows(uid, start, end);
        LiveListEntity liveListEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseRoomsById(response[1]);
        }
        callback.onResult(liveListEntity, response[0], 6);
    }
}
