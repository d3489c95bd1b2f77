package cn.jalreza.live.main;

import cn.jalreza.live.model.SlideListEntity;
import cn.jalreza.live.prefs.AppConfig;

class BannerLoadRunnable implements Runnable {
	final BannerLoadCallback callback;
	private final Object data;
	private final boolean refreshing;
	private final String tip;
	
	BannerLoadRunnable(BannerLoadCallback cb, Object result, boolean isRefreshing, String responseTip) {
		callback = cb;
		data = result;
		refreshing = isRefreshing;
		tip = responseTip;
	}
	
	@Override
	public void run() {
		// Records the source type the banner was loaded for.
		callback.owner.liveType = AppConfig.getInstance(callback.owner.getActivity()).getSourceType();
		callback.owner.showTopLives((SlideListEntity) data, refreshing, tip);
		// Starts the auto-scroll loop once banner data is shown; each successful load posts
		// another task, unless onDestroy has nulled the handler meanwhile.
		if (callback.owner.handler != null) {
			callback.owner.handler.postDelayed(callback.owner.autoScrollTask, 3000);
		}
	}
}
