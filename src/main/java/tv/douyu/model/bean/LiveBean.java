/*
 * Holds one live-room entry that fastjson fills from JSON, with each @JSONField mapping a
 * snake_case key such as room_id onto a String field. Identity is the room id alone, since both
 * equals and hashCode read it, so the id must be set before the bean goes into a hash-based
 * collection.
 */
package tv.douyu.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LiveBean implements Serializable {

	@JSONField(name = "room_id")
	private String id = null;
	@JSONField(name = "room_name")
	private String name = null;
	@JSONField(name = "nickname")
	private String nick = null;
	@JSONField(name = "online")
	private String online = null;
	@JSONField(name = "fans")
	private String fans = null;
	@JSONField(name = "room_src")
	private String src = null;

	@Override
	public boolean equals(Object o) {

		// Another LiveBean matches when its id equals this one's; String.equals is called on the
		// argument's id, so that id must be non-null.
		if (o != null && (o == this || o instanceof LiveBean)) {
			LiveBean s = (LiveBean) o;
			return s == this || s.getId().equals(this.getId());
		} else {
			return false;
		}
	}

	public String getFans() {
		return fans;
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

	public String getSrc() {
		return src;
	}

	@Override
	public int hashCode() {

		// The id must be decimal integer text within int range; "1234" hashes to 1234, while null
		// or "abc" makes parseInt throw NumberFormatException.
		return Integer.parseInt(this.getId());
	}

	public void setFans(String fans) {
		this.fans = fans;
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

	public void setSrc(String src) {
		this.src = src;
	}

	@Override
	public String toString() {

		return "LiveBean{" + "id='" + id + '\'' + ", src='" + src + '\'' + ", name='" + name + '\'' + ", nick='" + nick
				+ '\'' + ", online='" + online + '\'' + ", fans='" + fans + '\'' + '}';
	}
}
