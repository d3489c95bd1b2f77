/*
 * Receives a live-list page for LiveListFragment and records the current source type in liveType,
 * so onResume can detect later changes. It then passes the result to LiveListUpdateTask on the UI
 * thread.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.prefs.AppConfig;

class LiveListResponseCallback implements ResultCallback {
	final LiveListFragment fragment;
	private final boolean refreshing;
	
	LiveListResponseCallback(LiveListFragment f, boolean isRefreshing) {
		fragment = f;
		refreshing = isRefreshing;
	}
	
	@Override
	public void onResult(Object result, String message, int code) {
		if(fragment.getActivity() == null){
			return;
		}
		fragment.liveType = AppConfig.getInstance(fragment.getActivity()).getSourceType();
		fragment.getActivity().runOnUiThread(new LiveListUpdateTask(this, result, refreshing, message));
	}
}
