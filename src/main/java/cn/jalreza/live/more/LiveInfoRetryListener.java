/*
 * Retries the room load: onRefresh calls loadRoomInfo on LiveInfoActivity again.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

class LiveInfoRetryListener implements ActionListener {
    final LiveInfoActivity owner;

    LiveInfoRetryListener(LiveInfoActivity liveInfoActivity) {
        owner = liveInfoActivity;
    }

    @Override
    public void onRefresh() {
        owner.loadRoomInfo();
    }

}
