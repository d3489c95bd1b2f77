package cn.jalreza.live.cast;

import cn.jalreza.live.api.LiveListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class SearchPageTask implements Runnable {
    final DataLoader owner;
    private final String keyWord;
    private final int start;
    private final int end;
    private final ResultCallback callback;
    private final int tag;

    SearchPageTask(final DataLoader owner, final String keyWord, final int start, final int end,
                   final ResultCallback callback, final int tag) {
        this.owner = owner;
        this.keyWord = keyWord;
        this.start = start;
        this.end = end;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        final String[] response = LiveListApi.getInstance(owner.context).requestScroll(keyWord, start, end);
        LiveListEntity liveListEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseRooms(response[1]);
        }
        callback.onResult(liveListEntity, response[0], tag);
    }
}
