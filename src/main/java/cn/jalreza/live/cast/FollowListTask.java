/*
 * Fetches one page of the user's followed rooms, limit entries starting at offset, for the given
 * token. It parses the page into a LiveListEntity and reports it under request index 6, which
 * RoomInfoTask also uses.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.FollowListApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.parser.ShowParser;

class FollowListTask implements Runnable {
    final DataLoader owner;
    private final String token;
    private final int offset;
    private final int limit;
    private final ResultCallback callback;

    FollowListTask(final DataLoader owner, final String token, final int offset, final int limit,
                   final ResultCallback callback) {
        this.owner = owner;
        this.token = token;
        this.offset = offset;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void run() {
        // offset and limit are forwarded unchanged, so paging through the list is left to the
        // caller.
        final String[] response = FollowListApi.getInstance(owner.context).request(token, offset, limit);
        LiveListEntity liveListEntity = null;
        // Douyu follows go through the same parseShows as its other room lists, while Zhanqi has a
        // dedicated parser. Other platforms yield null, and the status is still passed on.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            liveListEntity = ShowParser.parseShows(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            liveListEntity = ShowParser.parseFollows(response[1]);
        }
        callback.onResult(liveListEntity, response[0], 6);
    }
}
