/*
 * Passes a load result and message, with the refresh flag given at construction, to
 * GameLivesResultRunnable run on GameLivesActivity's UI thread; the total count is dropped.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;

class GameDataCallback implements ResultCallback {

	final GameLivesActivity activity;
	private final boolean refresh;

	GameDataCallback(GameLivesActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
	public void onResult(Object result, String message, int total) {
		activity.runOnUiThread(new GameLivesResultRunnable(this, result, refresh
				, message));
	}
}
