/*
 * Four static methods turn a JSON reply string into a RegisterResultEntity or a RegisterEntity,
 * and each follows the same pattern. Null or empty input returns null, and any JSONException also
 * returns null. Otherwise a new entity is returned with only the keys present in the reply copied
 * in. The methods share no state. Replies keyed by "code" are mapped onto the same error/data
 * setters as replies keyed by "error", so callers read one pair of getters whatever the reply
 * shape.
 */
package cn.jalreza.live.parser;

import cn.jalreza.live.model.RegisterEntity;
import cn.jalreza.live.model.RegisterResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

	/**
	 * Parses a reply carrying "error" and "data" into error and data. Returns null for null or
	 * empty input and also for unparseable JSON, so callers cannot tell the two apart.
	 */
	public static RegisterResultEntity parseErrorAndData(String jsonStr) {
		RegisterResultEntity entity = null;
		if (jsonStr == null || "".equals(jsonStr)) {
			return entity;
		}
		try {
			// The entity is created inside the try so that the catch can replace a half-filled
			// object with null.
			entity = new RegisterResultEntity();
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("error")) {
				entity.setError(jsonObject.getString("error"));
			}
			if (jsonObject.has("data")) {
				entity.setData(jsonObject.getString("data"));
			}
		} catch (JSONException e) {
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * Same steps as parseErrorAndData, but it fills a RegisterEntity.
	 */
	public static RegisterEntity parseFollowCheck(String jsonStr) {
		RegisterEntity entity = null;
		if (jsonStr == null || "".equals(jsonStr)) {
			return entity;
		}
		try {
			entity = new RegisterEntity();
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("error")) {
				entity.setError(jsonObject.getString("error"));
			}
			if (jsonObject.has("data")) {
				entity.setData(jsonObject.getString("data"));
			}
		} catch (JSONException e) {
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * "code" goes into the error field and "message" into the data field, so for example
	 * {"code":"0","message":"ok"} yields error "0" and data "ok".
	 */
	public static RegisterResultEntity parseCodeAndMessage(String jsonStr) {
		RegisterResultEntity entity = null;
		if (jsonStr == null || "".equals(jsonStr)) {
			return entity;
		}
		try {
			entity = new RegisterResultEntity();
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("code")) {
				entity.setError(jsonObject.getString("code"));
			}
			if (jsonObject.has("message")) {
				entity.setData(jsonObject.getString("message"));
			}
		} catch (JSONException e) {
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * "code" fills error, and "data" must be an object; an array or string there throws and the
	 * method returns null.
	 */
	public static RegisterEntity parseFollowCheckByCode(String jsonStr) {
		RegisterEntity entity = null;
		if (jsonStr == null || "".equals(jsonStr)) {
			return entity;
		}
		try {
			entity = new RegisterEntity();
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("code")) {
				entity.setError(jsonObject.getString("code"));
			}
			if (jsonObject.has("data")) {
				JSONObject jsonData = jsonObject.getJSONObject("data");
				// Setter names do not match the keys: gid fills token, uid fills nickname, sid
				// fills uid and timestamp fills avatar.
				if (jsonData.has("gid")) {
					entity.setToken(jsonData.getString("gid"));
				}
				if (jsonData.has("uid")) {
					entity.setNickname(jsonData.getString("uid"));
				}
				if (jsonData.has("sid")) {
					entity.setUid(jsonData.getString("sid"));
				}
				if (jsonData.has("timestamp")) {
					entity.setAvatar(jsonData.getString("timestamp"));
				}
				// 是否关注
				if (jsonData.has("isFollow")) {
					// The boolean is stored as text, so true becomes "1" and false becomes "0".
					entity.setData(jsonData.getBoolean("isFollow") ? "1" : "0");
				}

			}
		} catch (JSONException e) {
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}
}
