/*
 * Applies a followed-lives response on the UI thread. A missing or empty result shows a no-network
 * or no-data state. Otherwise the items are appended to the activity's list, and the whole list is
 * sorted again into the online and offline fragments. The refresh flag decides whether the
 * fragments' pull indicators or the full-page refresh view is ended.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.model.LiveListEntity;

class FollowLiveResultRunnable implements Runnable {
	private final Object response;
	private final boolean refresh;
	private final String error;
	final FollowDataCallback owner;

	FollowLiveResultRunnable(FollowDataCallback callback,
			Object response, boolean refresh, String error) {
		owner = callback;
		this.response = response;
		this.refresh = refresh;
		this.error = error;
	}

	@Override
	public void run() {
		// The response must be a LiveListEntity or null; any other type throws ClassCastException
		// here.
		LiveListEntity liveListEntity = (LiveListEntity) response;
		if (liveListEntity == null || liveListEntity.getData() == null
				|| liveListEntity.getData().isEmpty()) {
			// During a pull-to-refresh an empty result leaves the lists as they are, and only the
			// indicators stop further down.
			if (!refresh) {
				// The error string is compared by value; any error other than no-network falls
				// through to the no-data view.
				if ("http_resp_nonet".equals(error)) {
					owner.activity.refreshView.showNoNetwork();
				} else {
					owner.activity.refreshView.showNoData();
				}
			}
		} else {
			// New items are appended to itemList and the whole list is split again into the
			// emptied fragments.
			owner.activity.itemList.addAll(liveListEntity.getData());
			owner.activity.onlineFragment.clearItems();
			owner.activity.offlineFragment.clearItems();
			// items with show status "1" are live now, the rest are offline
			for (int i = 0; i < owner.activity.itemList.size(); i++) {
				if ("1".equals(owner.activity.itemList.get(i).getShowStatus())) {
					owner.activity.onlineFragment.addItem(
							owner.activity.itemList.get(i));
				} else {
					owner.activity.offlineFragment.addItem(
							owner.activity.itemList.get(i));
				}
			}
			owner.activity.onlineFragment.notifyAdapter();
			owner.activity.offlineFragment.notifyAdapter();
			if (!refresh) {
				owner.activity.refreshView.hideRefreshing();
			}
		}
		if (refresh) {
			owner.activity.onlineFragment.stopRefreshing();
			owner.activity.offlineFragment.stopRefreshing();
		}
	}
}
