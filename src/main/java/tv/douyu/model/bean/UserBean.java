/*
 * Holds a user account: fastjson fills uid, names, email, last login, avatar, token and token
 * expiry from the annotated keys. The password, the three sized avatar URLs and the timeout flag
 * carry no @JSONField name. All state sits in plain fields behind getters and setters, and nothing
 * here checks or refreshes the token.
 */
package tv.douyu.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserBean implements Serializable {
	private static final String TAG = "UserBean";
	@JSONField(name = "uid")
	private String uid = null;
	@JSONField(name = "username")
	private String username = null;
	@JSONField(name = "nickname")
	private String nickname = null;
	@JSONField(name = "email")
	private String email = null;
	@JSONField(name = "lastlogin")
	private String lastlogin = null;
	@JSONField(name = "avatar")
	private String avatar = null;
	@JSONField(name = "token")
	private String token = null;
	/**
	 * token_exp is a long defaulting to 0L, so a response without token_exp leaves 0 rather than
	 * null; this class does not fix its unit.
	 */
	@JSONField(name = "token_exp")
	private long token_exp = 0L;
	private String pwd = null;
	private String avatar_big = null;
	private String avatar_middle = null;
	private String avatar_small = null;
	/**
	 * isTimeOut does not follow token_exp: no method here compares the expiry to a clock, so the
	 * flag changes only through setTimeOut.
	 */
	private boolean isTimeOut = false;

	public String getAvatar() {
		return avatar;
	}

	public String getAvatar_big() {
		return avatar_big;
	}

	public String getAvatar_middle() {
		return avatar_middle;
	}

	public String getAvatar_small() {
		return avatar_small;
	}

	public String getEmail() {
		return email;
	}

	public String getLastlogin() {
		return lastlogin;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPwd() {
		return pwd;
	}

	public String getToken() {
		return token;
	}

	public long getToken_exp() {
		return token_exp;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public boolean isTimeOut() {
		return isTimeOut;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setAvatar_big(String avatar_big) {
		this.avatar_big = avatar_big;
	}

	public void setAvatar_middle(String avatar_middle) {
		this.avatar_middle = avatar_middle;
	}

	public void setAvatar_small(String avatar_small) {
		this.avatar_small = avatar_small;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLastlogin(String lastlogin) {
		this.lastlogin = lastlogin;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setTimeOut(boolean isTimeOut) {
		this.isTimeOut = isTimeOut;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setToken_exp(long token_exp) {
		this.token_exp = token_exp;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Covers the JSON-backed fields and the three avatar sizes but leaves out pwd and
		// isTimeOut.
		return "UserBean{" + "uid='" + uid + '\'' + ", username='" + username + '\'' + ", nickname='" + nickname + '\'' + ", email='"
			+ email + '\'' + ", lastlogin='" + lastlogin + '\'' + ", avatar='" + avatar + '\'' + ", token='" + token + '\'' + ", token_exp='"
			+ token_exp + '\'' + ", avatar_big='" + avatar_big + '\'' + ", avatar_middle='" + avatar_middle + '\'' + ", avatar_small='"
			+ avatar_small + '\'' + '}';
	}
}
