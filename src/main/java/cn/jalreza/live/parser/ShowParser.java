/*
 * Turns JSON response strings into LiveListEntity objects that hold lists of LiveInfoEntity, with
 * one static method for each response shape. Each method returns null when the input is null or
 * empty, or when org.json throws JSONException; otherwise it returns a new entity. Room fields are
 * copied only when their key is present, so missing keys leave the entity's defaults. The same
 * entity fields are filled from differently named keys depending on the shape: the room id, for
 * example, comes from "room_id", "id" or "roomId". The methods share no state and can be called in
 * any order.
 */
package cn.jalreza.live.parser;

import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.model.LiveListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods with local variables, so nothing is cached between calls.
 */
public class ShowParser {

	// 具体分类
	public static LiveListEntity parseShows(String jsonString) {
		// Stays null unless the input is non-empty and parses, so callers must check for null.
		LiveListEntity liveInfos = null;
		// Null and "" skip parsing and return null. A whitespace-only string still reaches the
		// JSONObject constructor, which throws, and the catch also turns that into null.
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				// The entity is created before parsing, but the catch sets it back to null, so a
				// half-filled result is never returned.
				liveInfos = new LiveListEntity();
				List<LiveInfoEntity> liveInfoList = new ArrayList<LiveInfoEntity>();
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.has("error")) {
					liveInfos.setError(jsonObject.getString("error"));
				}
				// Without a "data" key the entity carries only the error value, and setDataList is
				// never called.
				if (jsonObject.has("data")) {
					JSONArray dataArray = jsonObject.getJSONArray("data");
					// getJSONObject throws for any element that is not an object, and one bad
					// element discards the whole result.
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject infoObject = dataArray.getJSONObject(i);
						LiveInfoEntity liveInfo = new LiveInfoEntity();
						// Each field is guarded by has(), so an absent key is skipped instead of
						// throwing.
						if (infoObject.has("show_id"))
							liveInfo.setShowId(infoObject.getString("show_id"));
						if (infoObject.has("room_id"))
							liveInfo.setRoomId(infoObject.getString("room_id"));
						if (infoObject.has("last_time"))
							liveInfo.setLastTime(infoObject.getString("last_time"));
						if (infoObject.has("room_src"))
							liveInfo.setRoomSrc(infoObject.getString("room_src"));
						if (infoObject.has("cate_id"))
							liveInfo.setCateId(infoObject.getString("cate_id"));
						if (infoObject.has("room_name"))
							liveInfo.setRoomName(infoObject.getString("room_name"));
						if (infoObject.has("show_status"))
							liveInfo.setShowStatus(infoObject.getString("show_status"));
						if (infoObject.has("subject"))
							liveInfo.setSubject(infoObject.getString("subject"));
						if (infoObject.has("show_time"))
							liveInfo.setShowTime(infoObject.getString("show_time"));
						if (infoObject.has("owner_uid"))
							liveInfo.setOwnerUid(infoObject.getString("owner_uid"));
						if (infoObject.has("specific_catalog"))
							liveInfo.setSpecificCatalog(infoObject.getString("specific_catalog"));
						if (infoObject.has("specific_status"))
							liveInfo.setSpecificStatus(infoObject.getString("specific_status"));
						if (infoObject.has("vod_quality"))
							liveInfo.setVodQuality(infoObject.getString("vod_quality"));
						// getInt accepts numbers and numeric strings, but a value such as "abc"
						// throws and makes the whole call return null.
						if (infoObject.has("online"))
							liveInfo.setOnline(infoObject.getInt("online"));
						if (infoObject.has("nickname"))
							liveInfo.setNickname(infoObject.getString("nickname"));
						if (infoObject.has("url"))
							liveInfo.setUrl(infoObject.getString("url"));
						if (infoObject.has("game_url"))
							liveInfo.setGameUrl(infoObject.getString("game_url"));
						if (infoObject.has("game_name"))
							liveInfo.setGameName(infoObject.getString("game_name"));
						if (infoObject.has("fans"))
							liveInfo.setFans(infoObject.getInt("fans"));
						// Rooms are appended in array order.
						liveInfoList.add(liveInfo);
					}
					liveInfos.setDataList(liveInfoList);
				}
			} catch (JSONException e) {
				// The failure is only printed, so a caller sees the same null for malformed JSON
				// as for empty input.
				e.printStackTrace();
				liveInfos = null;
			}
		}
		return liveInfos;
	}

	// 分类
	public static List parseCategories(String jsonString) {
		// Returns one LiveListEntity per category, each with its own room list, or null.
		List<LiveListEntity> liveInfosList = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				liveInfosList = new ArrayList<LiveListEntity>();
				JSONObject jsonObject = new JSONObject(jsonString);
				// Without "data" an empty list is returned, not null.
				if (jsonObject.has("data")) {

					JSONArray dataArray = jsonObject.getJSONArray("data");
					for (int j = 0; j < dataArray.length(); j++) {
						// A fresh entity and list for each category keep rooms from leaking
						// between categories.
						LiveListEntity liveInfos = new LiveListEntity();
						List<LiveInfoEntity> liveInfoList = new ArrayList<>();

						JSONObject catJson = dataArray.getJSONObject(j);
						// The category's "id" and "title" go onto the group entity, not onto its
						// rooms.
						if (catJson.has("id"))
							liveInfos.setGameCateId(catJson.getString("id"));
						if (catJson.has("title"))
							liveInfos.setGameName(catJson.getString("title"));
						// Unlike the guarded fields, "lists" is required: getJSONArray throws when
						// it is missing, and the whole result becomes null.
						JSONArray infoArray = catJson.getJSONArray("lists");
						for (int i = 0; i < infoArray.length(); i++) {
							LiveInfoEntity liveInfo = new LiveInfoEntity();
							JSONObject infoObject = infoArray.getJSONObject(i);
							if (infoObject.has("show_id"))
								liveInfo.setShowId(infoObject.getString("show_id"));
							// In this shape the room id comes from "id", the cover from "bpic" and
							// the room name from "title".
							if (infoObject.has("id"))
								liveInfo.setRoomId(infoObject.getString("id"));
							if (infoObject.has("last_time"))
								liveInfo.setLastTime(infoObject.getString("last_time"));
							if (infoObject.has("bpic"))
								liveInfo.setRoomSrc(infoObject.getString("bpic"));
							if (infoObject.has("cate_id"))
								liveInfo.setCateId(infoObject.getString("cate_id"));
							if (infoObject.has("title"))
								liveInfo.setRoomName(infoObject.getString("title"));
							if (infoObject.has("show_status"))
								liveInfo.setShowStatus(infoObject.getString("show_status"));
							if (infoObject.has("subject"))
								liveInfo.setSubject(infoObject.getString("subject"));
							if (infoObject.has("show_time"))
								liveInfo.setShowTime(infoObject.getString("show_time"));
							if (infoObject.has("owner_uid"))
								liveInfo.setOwnerUid(infoObject.getString("owner_uid"));
							if (infoObject.has("specific_catalog"))
								liveInfo.setSpecificCatalog(infoObject.getString("specific_catalog"));
							if (infoObject.has("specific_status"))
								liveInfo.setSpecificStatus(infoObject.getString("specific_status"));
							if (infoObject.has("vod_quality"))
								liveInfo.setVodQuality(infoObject.getString("vod_quality"));
							if (infoObject.has("online"))
								liveInfo.setOnline(infoObject.getInt("online"));
							if (infoObject.has("nickname"))
								liveInfo.setNickname(infoObject.getString("nickname"));
							if (infoObject.has("url"))
								liveInfo.setUrl(infoObject.getString("url"));
							if (infoObject.has("game_url"))
								liveInfo.setGameUrl(infoObject.getString("game_url"));
							// Game name is taken from the enclosing category, not the room. For
							// example, a category titled "X" gives every room in that group the
							// game name "X", whatever the room object holds.
							if (catJson.has("title"))
								liveInfo.setGameName(catJson.getString("title"));
							if (infoObject.has("fans"))
								liveInfo.setFans(infoObject.getInt("fans"));
							liveInfoList.add(liveInfo);
						}
						liveInfos.setDataList(liveInfoList);
						// Categories are kept in response order.
						liveInfosList.add(liveInfos);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				liveInfosList = null;
			}
		}
		return liveInfosList;
	}

	// 分类的推荐
	public static LiveListEntity parseRooms(String jsonString) {
		LiveListEntity liveInfos = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				liveInfos = new LiveListEntity();
				List<LiveInfoEntity> liveInfoList = new ArrayList<LiveInfoEntity>();
				JSONObject jsonObject = new JSONObject(jsonString);
				// The status is read from "code" and stored in the error field.
				if (jsonObject.has("code")) {
					liveInfos.setError(jsonObject.getString("code"));
				}
				if (jsonObject.has("data")) {
					// Here "data" must be an object that wraps "rooms"; an array under "data"
					// throws.
					JSONObject catJson = jsonObject.getJSONObject("data");
					// If "rooms" is missing, the empty list is still set below, so the result has
					// an empty data list rather than none.
					if (catJson.has("rooms")) {
						JSONArray roomArray = catJson.getJSONArray("rooms");
						for (int i = 0; i < roomArray.length(); i++) {
							JSONObject roomObject = roomArray.getJSONObject(i);
							LiveInfoEntity liveInfo = new LiveInfoEntity();
							if (roomObject.has("show_id"))
								liveInfo.setShowId(roomObject.getString("show_id"));
							if (roomObject.has("id"))
								liveInfo.setRoomId(roomObject.getString("id"));
							if (roomObject.has("last_time"))
								liveInfo.setLastTime(roomObject.getString("last_time"));
							// In this shape the cover comes from "spic", the owner from "uid", and
							// the game fields from the camelCase keys "gameUrl" and "gameName".
							if (roomObject.has("spic"))
								liveInfo.setRoomSrc(roomObject.getString("spic"));
							if (roomObject.has("cate_id"))
								liveInfo.setCateId(roomObject.getString("cate_id"));
							if (roomObject.has("title"))
								liveInfo.setRoomName(roomObject.getString("title"));
							if (roomObject.has("show_status"))
								liveInfo.setShowStatus(roomObject.getString("show_status"));
							if (roomObject.has("subject"))
								liveInfo.setSubject(roomObject.getString("subject"));
							if (roomObject.has("show_time"))
								liveInfo.setShowTime(roomObject.getString("show_time"));
							if (roomObject.has("uid"))
								liveInfo.setOwnerUid(roomObject.getString("uid"));
							if (roomObject.has("specific_catalog"))
								liveInfo.setSpecificCatalog(roomObject.getString("specific_catalog"));
							if (roomObject.has("specific_status"))
								liveInfo.setSpecificStatus(roomObject.getString("specific_status"));
							if (roomObject.has("vod_quality"))
								liveInfo.setVodQuality(roomObject.getString("vod_quality"));
							if (roomObject.has("online"))
								liveInfo.setOnline(roomObject.getInt("online"));
							if (roomObject.has("nickname"))
								liveInfo.setNickname(roomObject.getString("nickname"));
							if (roomObject.has("url"))
								liveInfo.setUrl(roomObject.getString("url"));
							if (roomObject.has("gameUrl"))
								liveInfo.setGameUrl(roomObject.getString("gameUrl"));
							if (roomObject.has("gameName"))
								liveInfo.setGameName(roomObject.getString("gameName"));
							if (roomObject.has("fans"))
								liveInfo.setFans(roomObject.getInt("fans"));
							liveInfoList.add(liveInfo);
						}
					}
					// Set whenever "data" exists, even if it held no rooms.
					liveInfos.setDataList(liveInfoList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				liveInfos = null;
			}
		}
		return liveInfos;
	}

	// 分类的搜索
	public static LiveListEntity parseSearchResults(String jsonString) {
		LiveListEntity liveInfos = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				liveInfos = new LiveListEntity();
				List<LiveInfoEntity> liveInfoList = new ArrayList<LiveInfoEntity>();
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.has("code")) {
					liveInfos.setError(jsonObject.getString("code"));
				}
				// Here "data" is read as an array, not an object as in parseRooms.
				if (jsonObject.has("data")) {
					JSONArray roomArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < roomArray.length(); i++) {
						// This is a cast rather than getJSONObject, so a non-object element throws
						// ClassCastException. That is not a JSONException, so it escapes the catch
						// and reaches the caller.
						JSONObject roomObject = (JSONObject) roomArray.get(i);
						LiveInfoEntity liveInfo = new LiveInfoEntity();
						if (roomObject.has("show_id"))
							liveInfo.setShowId(roomObject.getString("show_id"));
						if (roomObject.has("id"))
							liveInfo.setRoomId(roomObject.getString("id").replaceAll("room-", ""));
						if (roomObject.has("last_time"))
							liveInfo.setLastTime(roomObject.getString("last_time"));
						if (roomObject.has("spic"))
							liveInfo.setRoomSrc(roomObject.getString("spic"));
						if (roomObject.has("cate_id"))
							liveInfo.setCateId(roomObject.getString("cate_id"));
						if (roomObject.has("title"))
							liveInfo.setRoomName(roomObject.getString("title").replaceAll("<em>", "").replaceAll("</em>", ""));
						if (roomObject.has("status"))
							liveInfo.setShowStatus("4".equals(roomObject.getString("status")) ? "1" : "0");
						if (roomObject.has("subject"))
							liveInfo.setSubject(roomObject.getString("subject"));
						if (roomObject.has("show_time"))
							liveInfo.setShowTime(roomObject.getString("show_time"));
						if (roomObject.has("uid"))
							liveInfo.setOwnerUid(roomObject.getString("uid"));
						if (roomObject.has("specific_catalog"))
							liveInfo.setSpecificCatalog(roomObject.getString("specific_catalog"));
						if (roomObject.has("specific_status"))
							liveInfo.setSpecificStatus(roomObject.getString("specific_status"));
						if (roomObject.has("vod_quality"))
							liveInfo.setVodQuality(roomObject.getString("vod_quality"));
						if (roomObject.has("online"))
							liveInfo.setOnline(roomObject.getInt("online"));
						if (roomObject.has("nickname"))
							liveInfo.setNickname(roomObject.getString("nickname").replaceAll("<em>", "").replaceAll("</em>", ""));
						if (roomObject.has("url"))
							liveInfo.setUrl(roomObject.getString("url"));
						if (roomObject.has("gameUrl"))
							liveInfo.setGameUrl(roomObject.getString("gameUrl"));
						if (roomObject.has("gameName"))
							liveInfo.setGameName(roomObject.getString("gameName"));
						if (roomObject.has("fans"))
							liveInfo.setFans(roomObject.getInt("fans"));
						liveInfoList.add(liveInfo);
					}
				}
				// Set outside the "data" check, so the result always has a data list, empty when
				// "data" is absent.
				liveInfos.setDataList(liveInfoList);
			} catch (JSONException e) {
				e.printStackTrace();
				liveInfos = null;
			}
		}
		return liveInfos;
	}

	// 分类的关注列表
	public static LiveListEntity parseFollows(String jsonString) {
		LiveListEntity liveInfos = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				liveInfos = new LiveListEntity();
				List<LiveInfoEntity> liveInfoList = new ArrayList<LiveInfoEntity>();
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.has("code")) {
					liveInfos.setError(jsonObject.getString("code"));
				}
				if (jsonObject.has("data")) {
					JSONArray roomArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < roomArray.length(); i++) {
						// The same cast as in parseSearchResults: a non-object element throws an
						// uncaught ClassCastException.
						JSONObject roomObject = (JSONObject) roomArray.get(i);
						LiveInfoEntity liveInfo = new LiveInfoEntity();
						if (roomObject.has("show_id"))
							liveInfo.setShowId(roomObject.getString("show_id"));
						// The room id comes from the camelCase key "roomId", with no "room-"
						// stripping.
						if (roomObject.has("roomId"))
							liveInfo.setRoomId(roomObject.getString("roomId"));
						if (roomObject.has("last_time"))
							liveInfo.setLastTime(roomObject.getString("last_time"));
						if (roomObject.has("spic"))
							liveInfo.setRoomSrc(roomObject.getString("spic"));
						if (roomObject.has("cate_id"))
							liveInfo.setCateId(roomObject.getString("cate_id"));
						if (roomObject.has("title"))
							liveInfo.setRoomName(roomObject.getString("title").replaceAll("<em>", "").replaceAll("</em>", ""));
						// Uses the same "4" to "1", otherwise "0" mapping as the search results.
						if (roomObject.has("status"))
							liveInfo.setShowStatus("4".equals(roomObject.getString("status")) ? "1" : "0");
						if (roomObject.has("subject"))
							liveInfo.setSubject(roomObject.getString("subject"));
						if (roomObject.has("show_time"))
							liveInfo.setShowTime(roomObject.getString("show_time"));
						if (roomObject.has("uid"))
							liveInfo.setOwnerUid(roomObject.getString("uid"));
						if (roomObject.has("specific_catalog"))
							liveInfo.setSpecificCatalog(roomObject.getString("specific_catalog"));
						if (roomObject.has("specific_status"))
							liveInfo.setSpecificStatus(roomObject.getString("specific_status"));
						if (roomObject.has("vod_quality"))
							liveInfo.setVodQuality(roomObject.getString("vod_quality"));
						if (roomObject.has("online"))
							liveInfo.setOnline(roomObject.getInt("online"));
						if (roomObject.has("nickname"))
							liveInfo.setNickname(roomObject.getString("nickname").replaceAll("<em>", "").replaceAll("</em>", ""));
						if (roomObject.has("url"))
							liveInfo.setUrl(roomObject.getString("url"));
						if (roomObject.has("gameUrl"))
							liveInfo.setGameUrl(roomObject.getString("gameUrl"));
						if (roomObject.has("gameName"))
							liveInfo.setGameName(roomObject.getString("gameName"));
						if (roomObject.has("follows"))
							// 粉丝数取自 follows 字段
							liveInfo.setFans(roomObject.getInt("follows"));
						liveInfoList.add(liveInfo);
					}
				}
				// As in the search parser, the data list is always set, even when "data" is
				// absent.
				liveInfos.setDataList(liveInfoList);
			} catch (JSONException e) {
				e.printStackTrace();
				liveInfos = null;
			}
		}
		return liveInfos;
	}

	// 观看历史
	public static LiveListEntity parseWatchHistory(String jsonString) {
		LiveListEntity liveInfos = null;
		if (jsonString != null && !"".equals(jsonString)) {
			try {
				liveInfos = new LiveListEntity();
				List<LiveInfoEntity> liveInfoList = new ArrayList<LiveInfoEntity>();
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.has("code")) {
					liveInfos.setError(jsonObject.getString("code"));
				}
				if (jsonObject.has("data")) {
					// In this shape "data" is an object keyed by strings, not an array; only its
					// values are read.
					JSONObject dataArray = jsonObject.getJSONObject("data");
					// The list follows the order in which the JSONObject yields its keys.
					Iterator<String> keyIterator = dataArray.keys();
					while (keyIterator.hasNext()) {
						String roomId = keyIterator.next();
						// Values that are not objects, such as a number under some key, are
						// skipped silently rather than failing the parse.
						if (dataArray.get(roomId) instanceof JSONObject) {
							JSONObject roomObject = (JSONObject) dataArray.get(roomId);
							LiveInfoEntity liveInfo = new LiveInfoEntity();
							if (roomObject.has("show_id"))
								liveInfo.setShowId(roomObject.getString("show_id"));
							// The room id comes from the inner "id" field; the map key itself is
							// never stored.
							if (roomObject.has("id"))
								liveInfo.setRoomId(roomObject.getString("id"));
							if (roomObject.has("last_time"))
								liveInfo.setLastTime(roomObject.getString("last_time"));
							if (roomObject.has("spic"))
								liveInfo.setRoomSrc(roomObject.getString("spic"));
							if (roomObject.has("cate_id"))
								liveInfo.setCateId(roomObject.getString("cate_id"));
							if (roomObject.has("title"))
								liveInfo.setRoomName(roomObject.getString("title"));
							if (roomObject.has("show_status"))
								liveInfo.setShowStatus(roomObject.getString("show_status"));
							if (roomObject.has("subject"))
								liveInfo.setSubject(roomObject.getString("subject"));
							if (roomObject.has("show_time"))
								liveInfo.setShowTime(roomObject.getString("show_time"));
							if (roomObject.has("uid"))
								liveInfo.setOwnerUid(roomObject.getString("uid"));
							if (roomObject.has("specific_catalog"))
								liveInfo.setSpecificCatalog(roomObject.getString("specific_catalog"));
							if (roomObject.has("specific_status"))
								liveInfo.setSpecificStatus(roomObject.getString("specific_status"));
							if (roomObject.has("vod_quality"))
								liveInfo.setVodQuality(roomObject.getString("vod_quality"));
							if (roomObject.has("online"))
								liveInfo.setOnline(roomObject.getInt("online"));
							if (roomObject.has("nickname"))
								liveInfo.setNickname(roomObject.getString("nickname"));
							if (roomObject.has("url"))
								liveInfo.setUrl(roomObject.getString("url"));
							if (roomObject.has("gameUrl"))
								liveInfo.setGameUrl(roomObject.getString("gameUrl"));
							if (roomObject.has("gameName"))
								liveInfo.setGameName(roomObject.getString("gameName"));
							if (roomObject.has("fans"))
								liveInfo.setFans(roomObject.getInt("fans"));
							liveInfoList.add(liveInfo);
						}
					}
					// Set only when "data" exists; an object with no usable entries gives an empty
					// list.
					liveInfos.setDataList(liveInfoList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				liveInfos = null;
			}
		}
		return liveInfos;
	}

}
