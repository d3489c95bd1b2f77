/*
 * Loads one page of the general room list under the caller's tag. Douyu uses LiveListApi with no
 * category, and Zhanqi uses the hot list from HotApi. Each branch makes its own request and
 * callback.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.HotApi;
import cn.jalreza.live.api.LiveListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class RoomPageTask implements Runnable {
    final DataLoader owner;
    private final int page;
    private final int pageSize;
    private final ResultCallback callback;
    private final int tag;

    RoomPageTask(final DataLoader owner, final int page, final int pageSize,
                 final ResultCallback callback, final int tag) {
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        // The platform is read before any request. If it is neither platform, no request is made
        // and the callback is never invoked.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            // An empty category id asks LiveListApi for rooms across all categories, the same call
            // GameLivesTask makes with a real id.
            final String[] response = LiveListApi.getInstance(owner.context).request("", page, pageSize);
            LiveListEntity liveListEntity = ShowParser.parseShows(response[1]);
            callback.onResult(liveListEntity, response[0], tag);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            // page and pageSize go to HotApi unchanged, and the page is read with parseRooms, as
            // in GameLivesTask.
            final String[] response = HotApi.getInstance(owner.context).loadHots(page, pageSize);
            LiveListEntity liveListEntity = ShowParser.parseRooms(response[1]);
            callback.onResult(liveListEntity, response[0], tag);
        }
    }
}
