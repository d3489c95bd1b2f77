/*
 * Applies one live-list page to LiveListFragment on the UI thread: it appends rows, advances the
 * page counter and chooses what the status views show.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.model.LiveListEntity;

class LiveListUpdateTask implements Runnable {
	final LiveListResponseCallback callback;
	private final Object data;
	private final boolean refreshing;
	private final String message;
	
	LiveListUpdateTask(LiveListResponseCallback cb, Object result, boolean isRefreshing, String msg) {
		callback = cb;
		data = result;
		refreshing = isRefreshing;
		message = msg;
	}
	
	@Override
	public void run() {
		// onDestroy drops a filled list; an answer that arrives after it is dropped too.
		if (callback.fragment.items == null) {
			return;
		}
		LiveListEntity response = (LiveListEntity) data;
		// Any non-null response advances the page, even one with no rows.
		if (response != null) {
			callback.fragment.pageIndex++;
		}
		
		if (response != null && response.getData() != null && !response.getData().isEmpty()) {
			callback.fragment.items.addAll(response.getData());
			callback.fragment.adapter.notifyDataSetChanged();
			if (!refreshing) {
				callback.fragment.refreshView.hideRefreshing();
			}
		} else if (!refreshing) {
			if ("http_resp_nonet".equals(message)) {
				callback.fragment.refreshView.showNoNetwork();
			} else {
				callback.fragment.refreshView.showNoData();
			}
		}
		
		if (refreshing) {
			callback.fragment.pullRefreshView.onFooterRefreshComplete();
		}
	}
}
