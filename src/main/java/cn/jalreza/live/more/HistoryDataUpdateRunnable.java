/*
 * Applies a history list reply to HistoryLiveActivity on the UI thread. It fills itemList, hands
 * the rooms to the history and offline fragments according to the source type, and updates the
 * refresh state. An empty or missing reply keeps the current items. On a first load it shows the
 * no-network or no-data view; on a pull refresh it only stops the spinners.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.prefs.AppConfig;

class HistoryDataUpdateRunnable implements Runnable {
    final HistoryDataCallback owner;

    private final Object result;

    private final boolean refresh;

    private final String error;

    HistoryDataUpdateRunnable(HistoryDataCallback historyDataCallback, Object result,
            boolean refresh, String error) {
        owner = historyDataCallback;
        this.result = result;
        this.refresh = refresh;
        this.error = error;
    }

    @Override
    public void run() {
        LiveListEntity newItemList = (LiveListEntity) result;
        if (newItemList == null || newItemList.getData() == null
                || newItemList.getData().isEmpty()) {
            // During a pull refresh an empty reply shows no error page, so the list already on
            // screen stays.
            if (!refresh) {
                if ("http_resp_nonet".equals(error)) {
                    owner.owner.refreshView.showNoNetwork();
                }
                else {
                    owner.owner.refreshView.showNoData();
                }
            }
        }
        else {
            // Each answer holds the whole history, so it replaces itemList and what the fragments
            // were handed before.
            owner.owner.itemList.clear();
            owner.owner.itemList.addAll(newItemList.getData());
            owner.owner.historyFragment.clearItems();
            // For Platform.DOUYU, rooms with show status "1" go to historyFragment and all others
            // go to offlineFragment. For example, statuses 1, 0, 1 put two rooms in history and
            // one in offline.
            if (AppConfig.getInstance(owner.owner).getSourceType() == Platform.DOUYU) {
                owner.owner.offlineFragment.clearItems();
                for (int i = 0; i < owner.owner.itemList.size(); i++) {
                    if ("1".equals(owner.owner.itemList.get(i).getShowStatus())) {
                        owner.owner.historyFragment.addItem(owner.owner.itemList
                                .get(i));
                    }
                    else {
                        owner.owner.offlineFragment.addItem(owner.owner.itemList
                                .get(i));
                    }
                }
                owner.owner.historyFragment.notifyAdapter();
                owner.owner.offlineFragment.notifyAdapter();
            }
            else if (AppConfig.getInstance(owner.owner).getSourceType() == Platform.ZHANQI) {
                // For Platform.ZHANQI the whole list goes to historyFragment, which was cleared
                // above; offlineFragment is not touched.
                owner.owner.historyFragment.addItems(owner.owner.itemList);
                owner.owner.historyFragment.notifyAdapter();
            }
            // A first load ends by hiding the full-page loading view; a refresh instead stops the
            // fragment spinners below.
            if (!refresh) {
                owner.owner.refreshView.hideRefreshing();
            }
        }
        // This runs for empty and non-empty replies alike, so a pull refresh stops the spinners of
        // the fragments its source type uses.
        if (refresh) {
            if (AppConfig.getInstance(owner.owner).getSourceType() == Platform.DOUYU) {
                owner.owner.historyFragment.stopRefreshing();
                owner.owner.offlineFragment.stopRefreshing();
            }
            else if (AppConfig.getInstance(owner.owner).getSourceType() == Platform.ZHANQI) {
                owner.owner.historyFragment.stopRefreshing();
            }
        }
    }
}
