package cn.jalreza.live.cast;

import cn.jalreza.live.api.BannerApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.CategoryListEntity;
import cn.jalreza.live.parser.RoomListParser;

class GiftListTask implements Runnable {
    final DataLoader owner;
    private final int offset;
    private final ResultCallback callback;

    GiftListTask(final DataLoader owner, final int offset, final ResultCallback callback) {
        this.owner = owner;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = BannerApi.getInstance(owner.context).loadBanners(offset);
        CategoryListEntity categoryListEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            categoryListEntity = RoomListParser.parseRoomList(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            categoryListEntity = RoomListParser.parseRoomListByCode(response[1]);
        }
        callback.onResult(categoryListEntity, response[0], 3);
    }
}
