/*
 * Holds one search result row as fastjson fills it from the annotated keys, covering room, owner,
 * category and show fields. All fields start null, so keys missing from a result stay null. Both
 * equals and hashCode key on the room id with null-safe checks, so results for the same room merge
 * in a hash set even when their other fields differ.
 */
package tv.douyu.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SearchBean implements Serializable{
	@JSONField(name = "game_name")
	private String gameName = null;
	@JSONField(name = "game_url")
	private String gameUrl = null;
	@JSONField(name = "url")
	private String url = null;
	/**
	 * ownerUid keeps the owner_uid key, and showSstatus below keeps show_status; both stay as
	 * plain text with no parsing.
	 */
	@JSONField(name = "owner_uid")
	private String ownerUid = null;
	@JSONField(name = "specific_status")
	private String specificStatus = null;
	@JSONField(name = "specific_catalog")
	private String specificCatalog = null;
	@JSONField(name = "show_time")
	private String showTime = null;
	@JSONField(name = "room_id")
	private String id = null;
	@JSONField(name = "room_name")
	private String name = null;
	@JSONField(name = "nickname")
	private String nick = null;
	@JSONField(name = "online")
	private String online = null;
	@JSONField(name = "room_src")
	private String src = null;
	@JSONField(name = "cate_id")
	private String cateId = null;
	@JSONField(name = "show_status")
	private String showSstatus = null;


	@Override
	public boolean equals(Object o) {

		// Any non-SearchBean is unequal. Another SearchBean is equal exactly when the room ids
		// match.
		if (o != null && (o == this || o instanceof SearchBean)) {
			SearchBean s = (SearchBean) o;
			// The null branch compares this id to null, so two results with null ids count as
			// equal; ids "88" and "88" match, while "88" and null do not.
			return s == this || (s.getId() == null ? this.getId() == null : s.getId().equals(this.getId()));
		} else {
			return false;
		}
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

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getOnline() {
		return online;
	}

	public String getOwnerUid() {
		return ownerUid;
	}

	public String getShowSstatus() {
		return showSstatus;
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

	public String getSrc() {
		return src;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * For an id of "1", String.hashCode gives 49; a null id gives 0, so all results without an id
	 * share one hash value.
	 */
	@Override
	public int hashCode() {

		// Hashes the room id, as equals compares it.
		return this.getId() == null ? 0 : this.getId().hashCode();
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

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setOwnerUid(String ownerUid) {
		this.ownerUid = ownerUid;
	}

	public void setShowSstatus(String showSstatus) {
		this.showSstatus = showSstatus;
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

	public void setSrc(String src) {
		this.src = src;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {

		// The text lists id, src, name, nick and online, each quoted; the remaining search fields
		// are left out.
		return "LiveBean{" + "id='" + id + '\'' + ", src='" + src + '\'' + ", name='" + name + '\'' + ", nick='" + nick
				+ '\'' + ", online='" + online + '\'' + ", fans='" + '}';
	}
}
