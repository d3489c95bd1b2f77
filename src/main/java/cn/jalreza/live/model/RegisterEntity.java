/*
 * Holds registration fields (token, uid, nickname, avatar) plus error and data strings, each with
 * a plain getter and setter.
 */
package cn.jalreza.live.model;

import java.io.Serializable;

public class RegisterEntity implements Serializable {
    private String token;
    private String uid;
    private String nickname;
    private String avatar;
    private String error;
    private String data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only error and data, so token, uid, nickname and avatar never appear in this
        // output.
        return "RegisterEntity [error=" + error + ", data=" + data + "]";
    }

}
