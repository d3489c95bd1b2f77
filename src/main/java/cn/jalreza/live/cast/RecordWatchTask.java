/*
 * Sends a watch record for roomID on the single-thread executor. The API's result is discarded and
 * no callback is made.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.RecordWatchApi;

class RecordWatchTask implements Runnable {
    final DataLoader owner;
    private final String roomID;

    RecordWatchTask(final DataLoader owner, final String roomID) {
        this.owner = owner;
        this.roomID = roomID;
    }

    @Override
    public void run() {
        RecordWatchApi.getInstance(owner.context).recordWatch(roomID);
    }
}
