/*
 * Receives the GameFragment game list reply and posts a GameListUpdater to the UI thread with the
 * body, result code and refresh flag. Replies that arrive once the fragment is detached are
 * dropped.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.cast.ResultCallback;

class GameListCallback implements ResultCallback {

    final GameFragment fragment;
    private final boolean isRefresh;

    GameListCallback(GameFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(Object body, String resultCode, int resultType) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new GameListUpdater(this, body, this.isRefresh, resultCode));
        }
    }
}
