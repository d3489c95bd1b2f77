package cn.jalreza.live.cast;

import cn.jalreza.live.api.SearchApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class RoomRangeTask implements Runnable {
    final DataLoader owner;
    private final String keyword;
    private final int start;
    private final int end;
    private final int rate;
    private final ResultCallback callback;

    RoomRangeTask(final DataLoader owner, final String keyword, final int start, final int end,
                                final int rate, final ResultCallback callback) {
        this.owner = owner;
        this.keyword = keyword;
        this.start = start;
        this.end = end;
        this.rate = rate;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = SearchApi.getInstance(owner.context).search(keyword, start, end, rate);
        LiveListEntity liveListEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseSearchResults(response[1]);
        }
        callback.onResult(liveListEntity, response[0], 7);
    }
}
