package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.ActionListener;

/**
 * A retry from the refresh view loads the room info again.
 */
class LiveInfoActionListener implements ActionListener {
    final LiveInfoActivity owner;

    LiveInfoActionListener(LiveInfoActivity liveInfoActivity) {
        owner = liveInfoActivity;
    }

    @Override
    public void onRefresh() {
        owner.loadRoomInfo();
    }

}
