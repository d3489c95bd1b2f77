/*
 * Searches for keyword on the single-thread executor, with type, page and pageSize forwarded
 * unchanged. It parses the results into a LiveListEntity with the platform's parser and reports
 * them under request index 7.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.SearchApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class SearchTask implements Runnable {
    final DataLoader owner;
    private final String keyword;
    private final int type;
    private final int page;
    private final int pageSize;
    private final ResultCallback callback;

    SearchTask(final DataLoader owner, final String keyword, final int type, final int page,
               final int pageSize, final ResultCallback callback) {
        this.owner = owner;
        this.keyword = keyword;
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] is the status and response[1] the body. The status reaches the callback
        // unchanged.
        final String[] response = SearchApi.getInstance(owner.context).search(keyword, type, page, pageSize);
        LiveListEntity liveListEntity = null;
        // Douyu results are parsed as a plain room list, and Zhanqi results have their own parser.
        // Any other platform yields null.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseSearchResults(response[1]);
        }
        callback.onResult(liveListEntity, response[0], 7);
    }
}
