/*
 * Holds one slide item: an ID, a title and a picture URL, plus a nested LiveInfoEntity. It also
 * has the same stream, owner avatar and server fields that LiveDetailEntity has. Only title,
 * picUrl and liveInfo have getters. The rest are write-only and appear only in toString.
 */
package cn.jalreza.live.model;

import java.io.Serializable;
import java.util.List;

public class SlideEntity implements Serializable {
    private String id;
    private String title;
    private String picUrl; // Picture Url
    private LiveInfoEntity liveInfo;
    private String rtmpUrl;
    private String rtmpLive;
    private String rtmpCdn;
    private String rtmpMultiBitrate;
    private String ownerAvatar;
    /**
     * Raw list. Its elements must be Serializable for a SlideEntity to serialize.
     */
    private List servers;

    public String getTitle() {
        return title;
    }

    public void setServers(List servers) {
        this.servers = servers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveInfo(LiveInfoEntity liveInfo) {
        this.liveInfo = liveInfo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LiveInfoEntity getLiveInfo() {
        return liveInfo;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setRtmpLive(String rtmpLive) {
        this.rtmpLive = rtmpLive;
    }

    public void setRtmpCdn(String rtmpCdn) {
        this.rtmpCdn = rtmpCdn;
    }

    public void setRtmpMultiBitrate(String rtmpMultiBitrate) {
        this.rtmpMultiBitrate = rtmpMultiBitrate;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    @Override
    public String toString() {
        // Uses snake_case labels such as pic_url and embeds the nested liveInfo's own toString
        // output.
        return "SlideEntity [id=" + id + ", title=" + title + ", pic_url="
                + picUrl + ", liveInfo=" + liveInfo
                + ", rtmp_url=" + rtmpUrl + ", rtmp_live="
                + rtmpLive + ", rtmp_cdn=" + rtmpCdn + ", rtmp_multi_bitrate="
                + rtmpMultiBitrate + ", owner_avatar=" + ownerAvatar + ", servers="
                + servers + "]";
    }

}
