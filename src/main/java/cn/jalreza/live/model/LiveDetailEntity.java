/*
 * Carries one live room's detail: an error string, a nested LiveInfoEntity, stream address
 * strings, identifiers and a server list. Callers can read back liveInfo, rtmpUrl, rtmpLive,
 * ownerAvatar and servers. The fields error, rtmpCdn, gid, sid, uid and timestamp have setters
 * only, so they show up only through toString.
 */
package cn.jalreza.live.model;

import java.io.Serializable;
import java.util.List;

public class LiveDetailEntity implements Serializable {
    private String error;
    private LiveInfoEntity liveInfo;
    private String rtmpUrl;
    private String rtmpLive;
    private String rtmpCdn;
    private String rtmpMultiBitrate;
    private String ownerAvatar;
    private String gid;
    private String sid;
    private String uid;
    private String timestamp;
    /**
     * Raw list with no declared element type. Because the class is Serializable, its elements must
     * also be Serializable for the whole object to serialize.
     */
    private List servers;

    public LiveInfoEntity getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfoEntity liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setError(String error) {
        this.error = error;
    }


    public void setServers(List servers) {
        this.servers = servers;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getRtmpLive() {
        return rtmpLive;
    }

    public void setRtmpLive(String rtmpLive) {
        this.rtmpLive = rtmpLive;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setRtmpCdn(String rtmpCdn) {
        this.rtmpCdn = rtmpCdn;
    }

    public List getServers() {
        return servers;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Labels use snake_case names such as rtmp_url rather than the field names, and the nested
        // LiveInfoEntity prints through its own toString.
        return "LiveDetailEntity [error=" + error + ", liveInfo=" + liveInfo
                + ", rtmp_url=" + rtmpUrl + ", rtmp_live=" + rtmpLive
                + ", rtmp_cdn=" + rtmpCdn + ", rtmp_multi_bitrate="
                + rtmpMultiBitrate + ", owner_avatar=" + ownerAvatar
                + ", gid=" + gid + ", sid=" + sid + ", uid=" + uid
                + ", timestamp=" + timestamp + ", servers=" + servers + "]";
    }

}
