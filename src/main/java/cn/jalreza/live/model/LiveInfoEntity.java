/*
 * Holds the fields that describe a single live room: identifiers, names, status strings, category
 * and game strings, and the two counters online and fans. Every field has a setter, but only some
 * have getters. So showId, lastTime, tags, subject, showTime, specificCatalog, specificStatus,
 * vodQuality, url and gameUrl are visible only through toString. LiveDetailEntity and SlideEntity
 * each nest one of these.
 */
package cn.jalreza.live.model;

import java.io.Serializable;

public class LiveInfoEntity implements Serializable {
    /**
     * Times, status values and IDs are all kept as raw strings, and nothing in this class parses
     * or validates them.
     */
    private String showId;
    private String roomId;
    private String lastTime;
    private String roomSrc;
    private String tags;
    private String cateId;
    private String roomName; // 房间名称
    private String showStatus;
    private String subject;
    private String showTime;
    private String showDetails; // 简介
    private String ownerUid;
    private String specificCatalog;
    private String specificStatus;
    private String vodQuality;
    /**
     * Kept as an int, so a count that was never set reads as 0 rather than null. That can't be
     * told apart from a real zero.
     */
    private int online;
    private String nickname;
    private String url;
    private String gameUrl;
    private String gameName;
    /**
     * Like online, reads as 0 when never set.
     */
    private int fans;

    public String getRoomId() {
        return roomId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getRoomSrc() {
        return roomSrc;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getCateId() {
        return cateId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomSrc(String roomSrc) {
        this.roomSrc = roomSrc;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getShowDetails() {
        return showDetails;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getOnline() {
        return online;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getGameName() {
        return gameName;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getFans() {
        return fans;
    }

    public void setShowDetails(String showDetails) {
        this.showDetails = showDetails;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setSpecificCatalog(String specificCatalog) {
        this.specificCatalog = specificCatalog;
    }

    public void setSpecificStatus(String specificStatus) {
        this.specificStatus = specificStatus;
    }

    public void setVodQuality(String vodQuality) {
        this.vodQuality = vodQuality;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @Override
    public String toString() {
        // Labels use snake_case keys such as room_id and show_status, so log output does not match
        // the camelCase field names.
        return "LiveInfoEntity [show_id=" + showId + ", room_id=" + roomId
                + ", last_time=" + lastTime + ", room_src=" + roomSrc + ", tags="
                + tags + ", cate_id=" + cateId + ", room_name=" + roomName
                + ", show_status=" + showStatus + ", subject=" + subject
                + ", show_time=" + showTime + ", show_details=" + showDetails
                + ", owner_uid=" + ownerUid + ", specific_catalog="
                + specificCatalog + ", specific_status=" + specificStatus
                + ", vod_quality=" + vodQuality + ", online=" + online
                + ", nickname=" + nickname + ", url=" + url + ", game_url="
                + gameUrl + ", game_name=" + gameName + ", fans=" + fans + "]";
    }

}
