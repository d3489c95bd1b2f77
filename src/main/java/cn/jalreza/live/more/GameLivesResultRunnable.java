/*
 * Applies one page of game lives on the UI thread. The items are appended to the game list and the
 * adapter is notified. When nothing came back during a non-refresh load, a no-network or no-data
 * state is shown instead.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.model.LiveListEntity;

class GameLivesResultRunnable implements Runnable {
	private final Object response;
	private final boolean refresh;
	private final String error;
	final GameDataCallback owner;

	GameLivesResultRunnable(GameDataCallback callback, Object response,
			boolean refresh, String error) {
		owner = callback;
		this.response = response;
		this.refresh = refresh;
		this.error = error;
	}

	@Override
	public void run() {
		LiveListEntity liveListEntity = (LiveListEntity) response;
		// The page counter advances for any non-null response, even one with no items.
		if (liveListEntity != null) {
			owner.activity.pageNo++;
		}
		if (liveListEntity == null || liveListEntity.getData() == null
				|| liveListEntity.getData().isEmpty()) {
			if (!refresh) {
				// Only the exact no-network error string picks the no-network view; any other
				// error shows no data.
				if ("http_resp_nonet".equals(error)) {
					owner.activity.refreshView.showNoNetwork();
				} else {
					owner.activity.refreshView.showNoData();
				}
			}
		} else {
			owner.activity.gameList.addAll(liveListEntity.getData());
			owner.activity.gameAdapter.notifyDataSetChanged();
			if (!refresh) {
				owner.activity.refreshView.hideRefreshing();
			}
		}
		// The footer spinner ends whether or not the load succeeded.
		if (refresh) {
			owner.activity.pullRefreshView.onFooterRefreshComplete();
		}
	}
}
