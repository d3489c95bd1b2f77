/*
 * Starts video playback for the room shown on LiveInfoActivity after several checks: details must
 * be loaded, 2000 ms must have passed since the last start, the room must be live, and either
 * Config.getmIsNetWork() is true or the network is Wi-Fi.
 */
package cn.jalreza.live.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.util.NetworkStatus;

import com.umeng.analytics.MobclickAgent;

import tv.douyu.control.api.Config;

class VideoPlayClickListener implements View.OnClickListener {
    final LiveInfoActivity owner;

    VideoPlayClickListener(LiveInfoActivity liveInfoActivity) {
        owner = liveInfoActivity;
    }

    @Override
    public void onClick(View v) {
        // A tap within 2000 ms of the last accepted start is ignored. For example, a last start at
        // 10000 and a tap at 11500 gives 1500, so the method returns.
        if (owner.detailEntity == null||System.currentTimeMillis()-owner.lastPlayTime<=2000) {
            return;
        }
        if(!"1"
                .equals(owner.detailEntity.getLiveInfo().getShowStatus())){
            //本来是直播的，点击后播不了
            Toast.makeText(owner, R.string.str_tips_tvclose, Toast.LENGTH_SHORT).show();
            return;
        }
        // lastPlayTime is set only after the live check, so a tap on an offline room does not
        // start the wait.
        owner.lastPlayTime = System.currentTimeMillis();
        //统计播放次数
        MobclickAgent.onEvent(owner, "VideoPlay", owner.detailEntity.getLiveInfo().getRoomName());

        if (Config.getInstance(owner).getmIsNetWork()
                || "WIFI".equals(NetworkStatus.getNetworkType(owner))) {
            Intent intent = new Intent(owner, VideoPlayerActivity.class);
            // The whole detail entity is passed under key_video_entity for VideoPlayerActivity to
            // read.
            intent.putExtra("key_video_entity", owner.detailEntity);
            owner.startActivity(intent);
        }
        else {
            Toast.makeText(owner, R.string.str_tips_netforbid, Toast.LENGTH_SHORT).show();
        }
    }

}
