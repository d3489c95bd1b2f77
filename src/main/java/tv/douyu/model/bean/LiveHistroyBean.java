/*
 * Holds one entry of a room history listing as fastjson fills it: each @JSONField maps a response
 * key onto a String field, and every field starts as null, so keys absent from the JSON stay null.
 * Equality and hashing both rest on the room id alone, read from room_id. Two entries for the same
 * room therefore collapse to one in a HashSet, whatever their show or time fields hold. The id
 * must be set, and numeric, before either method runs.
 */
package tv.douyu.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LiveHistroyBean implements Serializable {
	@JSONField(name = "show_status")
	private String showStatus = null;

	@JSONField(name = "room_name")
	private String roomName = null;

	@JSONField(name = "cate_id")
	private String cateId = null;
	@JSONField(name = "room_src")
	private String roomSrc = null;
	@JSONField(name = "room_id")
	private String id = null;

	@JSONField(name = "show_id")
	private String showId = null;
	@JSONField(name = "fans")
	private String fans = null;

	/**
	 * The short key lt feeds lastTime, which is kept as raw text with no parsing.
	 */
	@JSONField(name = "lt")
	private String lastTime = null;
	@JSONField(name = "game_name")
	private String gameName = null;
	@JSONField(name = "game_url")
	private String gameUrl = null;
	/**
	 * The nickname key goes into nincName, while the separate owner_uid key below goes into
	 * nickName; the getters and setters keep those field names.
	 */
	@JSONField(name = "nickname")
	private String nincName = null;
	@JSONField(name = "url")
	private String url = null;
	@JSONField(name = "show_time")
	private String showTime = null;
	@JSONField(name = "owner_uid")
	private String nickName = null;
	@JSONField(name = "specific_catalog")
	private String specificCatalog = null;
	@JSONField(name = "specific_status")
	private String specificStatus = null;
	@JSONField(name = "vod_quality")
	private String vodQuality = null;
	/**
	 * Counters such as online and fans stay as JSON text, so any arithmetic needs parsing first.
	 */
	@JSONField(name = "online")
	private String online = null;
	@JSONField(name = "fake_user_num")
	private String fakeUserNum = null;

	@Override
	public boolean equals(Object o) {

		// For another LiveHistroyBean the ids are compared with String.equals called on the
		// argument's id, so that id must be non-null; comparing a bean with itself returns true
		// before any id is read.
		if (o != null && (o == this || o instanceof LiveHistroyBean)) {
			LiveHistroyBean s = (LiveHistroyBean) o;
			return s == this || s.getId().equals(this.getId());
		} else {
			return false;
		}
	}

	public String getCateId() {
		return cateId;
	}

	public String getFakeUserNum() {
		return fakeUserNum;
	}

	public String getFans() {
		return fans;
	}

	public String getGameName() {
		return gameName;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	public String getId() {
		return id;
	}

	public String getLastTime() {
		return lastTime;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNincName() {
		return nincName;
	}

	public String getOnline() {
		return online;
	}

	public String getRoomName() {
		return roomName;
	}

	public String getRoomSrc() {
		return roomSrc;
	}

	public String getShowId() {
		return showId;
	}

	public String getShowStatus() {
		return showStatus;
	}

	public String getShowTime() {
		return showTime;
	}

	public String getSpecificCatalog() {
		return specificCatalog;
	}

	public String getSpecificStatus() {
		return specificStatus;
	}

	public String getUrl() {
		return url;
	}

	public String getVodQuality() {
		return vodQuality;
	}

	@Override
	public int hashCode() {

		// Matches equals by deriving the hash from the id, parsed as a base-10 int: "2001" gives
		// 2001, and null or non-digit text throws NumberFormatException.
		return Integer.parseInt(this.getId());
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setFakeUserNum(String fakeUserNum) {
		this.fakeUserNum = fakeUserNum;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameUrl(String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNincName(String nincName) {
		this.nincName = nincName;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public void setRoomSrc(String roomSrc) {
		this.roomSrc = roomSrc;
	}

	public void setShowId(String showId) {
		this.showId = showId;
	}

	public void setShowStatus(String showStatus) {
		this.showStatus = showStatus;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void setSpecificCatalog(String specificCatalog) {
		this.specificCatalog = specificCatalog;
	}

	public void setSpecificStatus(String specificStatus) {
		this.specificStatus = specificStatus;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVodQuality(String vodQuality) {
		this.vodQuality = vodQuality;
	}

	@Override
	public String toString() {

		return "RecoBean{" + "id=''" + ", src=''" + ", name=''" + '}';
	}
}
