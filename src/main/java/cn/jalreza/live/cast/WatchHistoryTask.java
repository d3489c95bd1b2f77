/*
 * Loads the watch history of the user behind token on the single-thread executor. It parses it
 * into a LiveListEntity with the platform's parser and reports it under request index 8.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.WatchHistoryApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class WatchHistoryTask implements Runnable {
    final DataLoader owner;
    private final String token;
    private final ResultCallback callback;

    WatchHistoryTask(final DataLoader owner, final String token, final ResultCallback callback) {
        this.owner = owner;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = WatchHistoryApi.getInstance(owner.context).request(token);
        LiveListEntity liveListEntity = null;
        // Douyu history uses the same parseShows as its room lists. Other platforms than the two
        // handled leave the list null, and the status is still delivered.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseWatchHistory(response[1]);
        }
        callback.onResult(liveListEntity, response[0], 8);
    }
}
