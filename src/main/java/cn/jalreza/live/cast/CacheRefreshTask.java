package cn.jalreza.live.cast;

import cn.jalreza.live.api.RecordWatchApi;

class CacheRefreshTask implements Runnable {
    final DataLoader owner;
    private final String roomID;

    CacheRefreshTask(final DataLoader owner, final String roomID) {
        this.owner = owner;
        this.roomID = roomID;
    }

    @Override
    public void run() {
        RecordWatchApi.getInstance(owner.context).recordWatch(roomID);
    }
}
