/*
 * Applies a game list reply to GameFragment on the UI thread. A GameEntity with items replaces
 * dataList and redraws the adapter; a missing or empty one leaves the list as it was and may show
 * an error page.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.model.GameEntity;
import cn.jalreza.live.prefs.AppConfig;

class GameListUpdater implements Runnable {

    final GameListCallback callback;
    private final Object response;
    private final boolean isRefresh;
    private final String resultCode;

    GameListUpdater(GameListCallback callback, Object response, boolean isRefresh, String resultCode) {
        this.callback = callback;
        this.response = response;
        this.isRefresh = isRefresh;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        GameEntity gameEntity = (GameEntity) this.response;
        if (gameEntity == null || gameEntity.getGameItemEntitys() == null || gameEntity.getGameItemEntitys().isEmpty()) {
            // During a pull refresh the current list stays and no error page appears. Only a
            // non-pull load shows no-network for "http_resp_nonet" and no-data for any other code.
            if (!this.isRefresh) {
                if ("http_resp_nonet".equals(this.resultCode)) {
                    this.callback.fragment.refreshView.showNoNetwork();
                } else {
                    this.callback.fragment.refreshView.showNoData();
                }
            }
        } else {
        	this.callback.fragment.liveType = AppConfig.getInstance(this.callback.fragment.getActivity()).getSourceType();
            this.callback.fragment.dataList.clear();
            this.callback.fragment.dataList.addAll(gameEntity.getGameItemEntitys());
            this.callback.fragment.adapter.notifyDataSetChanged();

            if (!this.isRefresh) {
                this.callback.fragment.refreshView.hideRefreshing();
            }
        }
        // The pull header is closed whether or not data arrived, so its spinner does not stay up
        // after a failed refresh.
        if (this.isRefresh) {
            this.callback.fragment.pullRefreshView.onHeaderRefreshComplete();
        }
    }
}
