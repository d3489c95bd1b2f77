/*
 * Receives the LiveInfoEntity behind a clicked or long-clicked live item.
 */
package cn.jalreza.live.adapter;

import cn.jalreza.live.model.LiveInfoEntity;

public interface HomeLiveItemListener {
    void onItemClick(LiveInfoEntity liveInfoEntity);

    void onItemLongClick(LiveInfoEntity liveInfoEntity);
}
