/*
 * Carries one room's details, from its cover and owner to its RTMP stream fields and server list,
 * as fastjson maps JSON keys onto the annotated String fields. Most fields default to the empty
 * string, quality and cateID to "0", and only fans to null, so most unset keys read as "" rather
 * than null. Equality and hashing are null-tolerant and both keyed on the id.
 */
package tv.douyu.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RoomBean implements Serializable {

	@JSONField(name = "room_id")
	private String id = "";
	@JSONField(name = "room_src")
	private String cover = "";
	@JSONField(name = "show_status")
	private String state = "";
	@JSONField(name = "owner_avatar")
	private String avatar = "";
	@JSONField(name = "room_name")
	private String name = "";
	@JSONField(name = "online")
	private String online = "";
	@JSONField(name = "nickname")
	private String nick = "";
	@JSONField(name = "show_details")
	private String detail = "";
	@JSONField(name = "rtmp_url")
	private String rtmpUrl = "";
	@JSONField(name = "rtmp_live")
	private String rtmpLive = "";
	/**
	 * The servers value is stored as a single String; this class does not split it into entries.
	 */
	@JSONField(name = "servers")
	private String serverArray = "";
	/**
	 * quality and cateID default to "0" rather than "", so a missing key still yields digit text;
	 * Integer.parseInt(getQuality()) on a fresh bean gives 0.
	 */
	@JSONField(name = "vod_quality")
	private String quality = "0";
	@JSONField(name = "cate_id")
	private String cateID = "0";
	/**
	 * fans is the only field left null by default, so getFans may return null and toString prints
	 * fans='null' until it is set.
	 */
	@JSONField(name = "fans")
	private String fans = null;
	@JSONField(name = "url")
	private String roomUrl = "";
	@JSONField(name = "rtmp_multi_bitrate")
	private String bitrate = "";
	@JSONField(name = "game_url")
	private String gameUrl = "";

	@Override
	public boolean equals(Object o) {

		// Equality compares room ids only; cover, stream URLs and counters are ignored.
		if (o != null && (o == this || o instanceof RoomBean)) {
			RoomBean s = (RoomBean) o;
			// Ids are compared null-safely: two rooms whose ids are both null are equal, a null id
			// against a non-null one is unequal, and otherwise String.equals decides.
			return s == this || (s.getId() == null ? this.getId() == null : s.getId().equals(this.getId()));
		} else {
			return false;
		}
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBitrate() {
		return bitrate;
	}

	public String getCateID() {
		return cateID;
	}

	public String getCover() {
		return cover;
	}

	public String getDetail() {
		return detail;
	}

	public String getFans() {
		return fans;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getOnline() {

		return online;
	}

	public String getQuality() {
		return quality;
	}

	public String getRoomUrl() {
		return roomUrl;
	}

	public String getRtmpLive() {
		return rtmpLive;
	}

	public String getRtmpUrl() {
		return rtmpUrl;
	}

	public String getServerArray() {
		return serverArray;
	}

	public String getState() {
		return state;
	}

	/**
	 * A null id hashes to 0, which fits equals treating two null ids as equal; a fresh RoomBean
	 * has id "", whose String hash is also 0.
	 */
	@Override
	public int hashCode() {

		// Hashes the room id, as equals compares it.
		return this.getId() == null ? 0 : this.getId().hashCode();
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public void setCateID(String cateID) {
		this.cateID = cateID;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public void setGameUrl(String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setRoomUrl(String roomUrl) {
		this.roomUrl = roomUrl;
	}

	public void setRtmpLive(String rtmpLive) {
		this.rtmpLive = rtmpLive;
	}

	public void setRtmpUrl(String rtmpUrl) {
		this.rtmpUrl = rtmpUrl;
	}

	public void setServerArray(String serverArray) {
		this.serverArray = serverArray;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String toString() {
		// Lists every field except cateID and bitrate, labelling roomUrl and gameUrl by their JSON
		// keys and state as status.
		return "RoomBean{" + "id='" + id + '\'' + ", cover='" + cover + '\'' + ", avatar='" + avatar + '\'' + ", name='"
				+ name + '\'' + ", online='" + online + '\'' + ", nick='" + nick + '\'' + ", detail='" + detail + '\''
				+ ", rtmpUrl='" + rtmpUrl + '\'' + ", rtmpLive='" + rtmpLive + '\'' + ", serverArray='" + serverArray
				+ '\'' + ", quality='" + quality + '\'' + ", room_url='" + roomUrl + '\'' + ", game_url='" + gameUrl
				+ '\'' + ", status = '" + state + '\'' + ", fans='" + fans + '\'' + '}';
	}
}
