/*
 * Loads one page of live rooms in the category gameCateId on the single-thread executor. It parses
 * the page with the platform's parser and reports the LiveListEntity under the caller's tag, so
 * several lists can share this task.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.LiveListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class GameLivesTask implements Runnable {
    final DataLoader owner;
    private final String gameCateId;
    private final int page;
    private final int pageSize;
    private final ResultCallback callback;
    private final int tag;

    GameLivesTask(final DataLoader owner, final String gameCateId, final int page, final int pageSize,
                  final ResultCallback callback, final int tag) {
        this.owner = owner;
        this.gameCateId = gameCateId;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        // page and pageSize are passed through unchanged. RoomPageTask calls the same API with an
        // empty category id for its Douyu list.
        final String[] response = LiveListApi.getInstance(owner.context).request(gameCateId, page, pageSize);
        LiveListEntity liveListEntity = null;
        // Douyu pages go through parseShows and Zhanqi pages through parseRooms. Any other
        // platform yields null, and the status is still delivered.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseRooms(response[1]);
        }
        callback.onResult(liveListEntity, response[0], tag);
    }
}
