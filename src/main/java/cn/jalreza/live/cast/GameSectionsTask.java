/*
 * Builds a list of per-game room sections. For Douyu it makes a chain of blocking requests on the
 * single-thread executor: the category list first, then page 1 of live rooms for each of the first
 * gameCount categories. For Zhanqi, one recommend request is parsed straight into the list. The
 * list is reported under request index 10.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.GameListApi;
import cn.jalreza.live.api.LiveListApi;
import cn.jalreza.live.api.RecommendApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.GameEntity;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.GameListParser;
import cn.jalreza.live.parser.ShowParser;

import java.util.ArrayList;
import java.util.List;

class GameSectionsTask implements Runnable {
    final DataLoader owner;
    private final int gameCount;
    private final int pageSize;
    private final ResultCallback callback;

    GameSectionsTask(final DataLoader owner, final int gameCount, final int pageSize,
                     final ResultCallback callback) {
        this.owner = owner;
        this.gameCount = gameCount;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<LiveListEntity> entityList = new ArrayList<>();
        // Starts as http_resp_ok, so a platform neither branch handles reports an empty list as a
        // success. For Douyu only the category request's status is kept, and the statuses of the
        // per-game requests are not reported.
        String status = "http_resp_ok";
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            final String[] response = GameListApi.getInstance(owner.context).request();
            status = response[0];
            GameEntity gameEntity = GameListParser.parseCategoryList(response[1]);
            if (gameEntity != null) {
                // Caps the loop at the number of categories returned. With gameCount 5 and 3
                // categories, index becomes 3 and three room requests follow.
                int index = gameCount;
                if (gameEntity.getGameItemEntitys().size() < index) {
                    index = gameEntity.getGameItemEntitys().size();
                }
                for (int i = 0; i < index; i++) {
                    final String[] livesResponse = LiveListApi.getInstance(owner.context)
                            .request(String.valueOf(gameEntity
                                    .getGameItemEntitys().get(i).id), 1, pageSize);
                    LiveListEntity lives = ShowParser.parseShows(livesResponse[1]);
                    if (lives != null) {
                        // Each section is labelled with its category's name and id, so the
                        // receiver can tell which game a list belongs to.
                        lives.setGameName(gameEntity.getGameItemEntitys().get(i).name);
                        lives.setGameCateId(gameEntity.getGameItemEntitys().get(i).id);
                        // A null parse or an empty page adds no section, so the list can be
                        // shorter than index. For example, three requests with one empty page
                        // yield two entries.
                        if (lives.getData().isEmpty()) {
                            continue;
                        } else {
                            entityList.add(lives);
                        }
                    }
                }
            }
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            // On Zhanqi one request supplies every section, so gameCount and pageSize are not
            // sent.
            final String[] response = RecommendApi.getInstance(owner.context).loadRecommend();
            status = response[0];
            entityList = ShowParser.parseCategories(response[1]);
        }
        callback.onResult(entityList, status, 10);
    }
}
