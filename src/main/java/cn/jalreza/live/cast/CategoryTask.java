/*
 * Fetches the game category list on DataLoader's single-thread executor, parses it with the
 * platform's parser and reports the GameEntity under request index 4.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.GameListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.GameEntity;
import cn.jalreza.live.parser.GameListParser;

class CategoryTask implements Runnable {
    final DataLoader owner;
    private final ResultCallback callback;

    CategoryTask(final DataLoader owner, final ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String[] response = GameListApi.getInstance(owner.context).request();
        GameEntity gameEntity = null;
        // The platform is read once the request has returned. Any platform other than the two
        // handled keeps gameEntity null, while response[0] is still delivered as the status.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            gameEntity = GameListParser.parseCategoryList(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            gameEntity = GameListParser.parseGameList(response[1]);
        }
        callback.onResult(gameEntity, response[0], 4);
    }
}
