/*
 * Holds account data as twelve String fields, each with a plain getter and setter and no checks,
 * so any field stays null until it is set. An error string sits next to the user data. Nothing in
 * this class decides from it whether the data is valid; that is left to callers.
 */
package cn.jalreza.live.model;

import java.io.Serializable;

public class LoginInfoEntity implements Serializable {
    private String error;
    private String uid;
    private String username;
    private String nickname;
    private String email;
    private String lastlogin;
    /**
     * Three avatar strings for different sizes, each stored on its own with no fallback from one
     * to another.
     */
    private String avatarSmall;
    private String avatarMiddle;
    private String avatarBig;
    /**
     * The token and its expiry are both plain strings, so any expiry comparison needs the caller
     * to parse tokenExp first.
     */
    private String token;
    private String tokenExp;
    private String desc;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    public String getAvatarSmall() {
        return avatarSmall;
    }

    public void setAvatarSmall(String avatarSmall) {
        this.avatarSmall = avatarSmall;
    }

    public String getAvatarMiddle() {
        return avatarMiddle;
    }

    public void setAvatarMiddle(String avatarMiddle) {
        this.avatarMiddle = avatarMiddle;
    }

    public String getAvatarBig() {
        return avatarBig;
    }

    public void setAvatarBig(String avatarBig) {
        this.avatarBig = avatarBig;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExp() {
        return tokenExp;
    }

    public void setTokenExp(String tokenExp) {
        this.tokenExp = tokenExp;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Prints every field, including token, under camelCase labels; the one exception is
        // token_exp.
        return "LoginInfoEntity [error=" + error + ", uid=" + uid
                + ", username=" + username + ", nickname=" + nickname
                + ", email=" + email + ", lastlogin="
                + lastlogin + ", avatarSmall=" + avatarSmall
                + ", avatarMiddle=" + avatarMiddle + ", avatarBig="
                + avatarBig + ", token=" + token + ", token_exp="
                + tokenExp + ", desc=" + desc + "]";
    }

}
