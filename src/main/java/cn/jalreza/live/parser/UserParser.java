/*
 * Turns login and account-query JSON responses into LoginInfoEntity. Both methods first store a
 * status string in the error field. They then read profile fields when that status equals "0", and
 * otherwise read a failure description. Null or empty input, or a JSONException, gives null.
 */
package cn.jalreza.live.parser;

import cn.jalreza.live.model.LoginInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParser {

	// 登陆
	public static LoginInfoEntity parseLogin(String jsonString) {
		LoginInfoEntity loginInfo = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				loginInfo = new LoginInfoEntity();
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.has("error"))
					loginInfo.setError(jsonObject.getString("error"));
				// Success needs the exact string "0" stored from "error"; any other stored value
				// takes the failure branch.
				if ("0".equals(loginInfo.getError())) {
					if (jsonObject.has("data")) {
						JSONObject dataObject = jsonObject.getJSONObject("data");
						if (dataObject.has("uid"))
							loginInfo.setUid(dataObject.getString("uid"));
						if (dataObject.has("username"))
							loginInfo.setUsername(dataObject.getString("username"));
						if (dataObject.has("nickname"))
							loginInfo.setNickname(dataObject.getString("nickname"));
						if (dataObject.has("email"))
							loginInfo.setEmail(dataObject.getString("email"));
						if (dataObject.has("lastlogin"))
							loginInfo.setLastlogin(dataObject.getString("lastlogin"));
						if (dataObject.has("token"))
							loginInfo.setToken(dataObject.getString("token"));
						if (dataObject.has("token_exp"))
							loginInfo.setTokenExp(dataObject.getString("token_exp"));
						if (dataObject.has("avatar")) {
							// "avatar" must be an object holding up to three sizes; any other
							// value type throws, and the whole result becomes null.
							JSONObject avatarObject = dataObject.getJSONObject("avatar");
							if (avatarObject.has("small"))
								loginInfo.setAvatarSmall(avatarObject.getString("small"));
							if (avatarObject.has("middle"))
								loginInfo.setAvatarMiddle(avatarObject.getString("middle"));
							if (avatarObject.has("big"))
								loginInfo.setAvatarBig(avatarObject.getString("big"));
						}
					}
				} else {
					// On failure, "data" is read as a description string, not as the profile
					// object.
					if (jsonObject.has("data"))
						loginInfo.setDesc(jsonObject.getString("data"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				loginInfo = null;
			}
		}
		return loginInfo;
	}

	// 查看账户
	public static LoginInfoEntity parseAccount(String jsonString) {
		LoginInfoEntity loginInfo = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				loginInfo = new LoginInfoEntity();
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.has("code"))
					loginInfo.setError(jsonObject.getString("code"));
				if ("0".equals(loginInfo.getError())) {
					if (jsonObject.has("data")) {
						JSONObject dataObject = jsonObject.getJSONObject("data");
						if (dataObject.has("uid"))
							loginInfo.setUid(dataObject.getString("uid"));
						if (dataObject.has("account"))
							loginInfo.setUsername(dataObject.getString("account"));
						if (dataObject.has("nickname"))
							loginInfo.setNickname(dataObject.getString("nickname"));
						if (dataObject.has("email"))
							loginInfo.setEmail(dataObject.getString("email"));
						if (dataObject.has("lastlogin"))
							loginInfo.setLastlogin(dataObject.getString("lastlogin"));
						if (dataObject.has("token"))
							loginInfo.setToken(dataObject.getString("token"));
						// In the success branch the token expiry is always "0", whatever the
						// response holds.
						loginInfo.setTokenExp("0");
						if (dataObject.has("avatar"))
							loginInfo.setAvatarBig(dataObject.getString("avatar"));
					}
				} else {
					// The failure text comes from "message" rather than "data".
					if (jsonObject.has("message"))
						loginInfo.setDesc(jsonObject.getString("message"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				loginInfo = null;
			}
		}
		return loginInfo;
	}

}
