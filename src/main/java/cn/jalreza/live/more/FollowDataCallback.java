/*
 * Passes a load result and message, with the refresh flag given at construction, to
 * FollowLiveResultRunnable run on FollowLiveActivity's UI thread; the total count is dropped.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;

class FollowDataCallback implements ResultCallback {

	final FollowLiveActivity activity;
	private final boolean refresh;

	FollowDataCallback(FollowLiveActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
	public void onResult(Object result, String message, int total) {
		activity.runOnUiThread(new FollowLiveResultRunnable(this, result, refresh
				, message));
	}
}
