/*
 * Handles the room page's title bar: release closes LiveInfoActivity and click does nothing.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

class LiveInfoToolbarListener implements TitleActionListener {
    final LiveInfoActivity owner;

    LiveInfoToolbarListener(LiveInfoActivity liveInfo) {
        owner = liveInfo;
    }

    @Override
    public void onTitleRelease(View view) {
        owner.finish();
    }

    /**
     * This is left empty, so taps on the title have no effect.
     */
    @Override
    public void onTitleClick(View view) {

    }

}
