/*
 * Two static parsers turn a slide-list reply into a SlideListEntity. First a top-level status
 * string is read, then each element of the "data" array becomes a SlideEntity. A nested "room"
 * object is split in two: room details go into a LiveInfoEntity, while stream URLs, owner avatar
 * and the server list are set directly on the slide. Both methods return null for null or empty
 * input and for any JSONException, dropping items already built. They share no state; every call
 * builds fresh objects, and the two differ only in the status key and a few room keys.
 */
package cn.jalreza.live.parser;

import cn.jalreza.live.model.SlideListEntity;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.model.ServerInfoEntity;
import cn.jalreza.live.model.SlideEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轮播图解析类
 */
public class SlideParser {
	/**
	 * Builds a SlideListEntity from a reply whose status is under "error" and whose "data" is
	 * an array of slides. One malformed element or wrongly typed field makes the method return
	 * null, not a partial list.
	 */
	public static SlideListEntity parseSlides(String jsonStr) {
		// Stays null when the input is null or empty.
		SlideListEntity entity = null;
		if (jsonStr == null || "".equals(jsonStr)) {
			return entity;
		}
		try {
			entity = new SlideListEntity();
			// Items are collected here in array order and attached to the entity only after the
			// loop finishes.
			List<SlideEntity> slideList = new ArrayList<SlideEntity>();
			SlideEntity slide = null;
			LiveInfoEntity liveInfo = null;
			JSONArray jsonArray = null;
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONObject jsonData = null;

			// The status is stored through setCode even though the key is "error".
			if (jsonObject.has("error")) {
				entity.setCode(jsonObject.getString("error"));
			}
			if (jsonObject.has("data")) {
				// getJSONArray throws if "data" is not an array, which makes the whole result
				// null.
				jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					// A null or non-object element throws here, and no partial list survives.
					jsonData = jsonArray.getJSONObject(i);
					// Each element gets its own SlideEntity, so the reused local never links two
					// list entries.
					slide = new SlideEntity();

					if (jsonData.has("id")) {
						slide.setId(jsonData.getString("id"));
					}
					if (jsonData.has("title")) {
						slide.setTitle(jsonData.getString("title"));
					}
					if (jsonData.has("pic_url")) {
						slide.setPicUrl(jsonData.getString("pic_url"));
					}
					// Without a "room" key the slide keeps only id, title and picture, with no
					// live info, stream URLs or servers.
					if (jsonData.has("room")) {
						// A new LiveInfoEntity per room keeps slides from sharing one object.
						liveInfo = new LiveInfoEntity();
						JSONObject jsonRoom = jsonData.getJSONObject("room");
						if (jsonRoom.has("room_id")) {
							liveInfo.setRoomId(jsonRoom.getString("room_id"));
						}
						if (jsonRoom.has("room_src")) {
							liveInfo.setRoomSrc(jsonRoom.getString("room_src"));
						}
						if (jsonRoom.has("cate_id")) {
							liveInfo.setCateId(jsonRoom.getString("cate_id"));
						}
						if (jsonRoom.has("tags")) {
							liveInfo.setTags(jsonRoom.getString("tags"));
						}
						if (jsonRoom.has("room_name")) {
							liveInfo.setRoomName(jsonRoom.getString("room_name"));
						}
						if (jsonRoom.has("vod_quality")) {
							liveInfo.setVodQuality(jsonRoom.getString("vod_quality"));
						}
						if (jsonRoom.has("show_status")) {
							liveInfo.setShowStatus(jsonRoom.getString("show_status"));
						}
						if (jsonRoom.has("subject")) {
							liveInfo.setSubject(jsonRoom.getString("subject"));
						}
						if (jsonRoom.has("show_time")) {
							liveInfo.setShowTime(jsonRoom.getString("show_time"));
						}
						if (jsonRoom.has("owner_uid")) {
							liveInfo.setOwnerUid(jsonRoom.getString("owner_uid"));
						}
						if (jsonRoom.has("specific_catalog")) {
							liveInfo.setSpecificCatalog(jsonRoom.getString("specific_catalog"));
						}
						if (jsonRoom.has("specific_status")) {
							liveInfo.setSpecificStatus(jsonRoom.getString("specific_status"));
						}
						if (jsonRoom.has("online")) {
							// Read with getInt, so a value that cannot be read as an int throws
							// and nulls the whole result; the same holds for "fans" below.
							liveInfo.setOnline(jsonRoom.getInt("online"));
						}
						if (jsonRoom.has("nickname")) {
							liveInfo.setNickname(jsonRoom.getString("nickname"));
						}
						if (jsonRoom.has("show_details")) {
							liveInfo.setShowDetails(jsonRoom.getString("show_details"));
						}
						if (jsonRoom.has("url")) {
							liveInfo.setUrl(jsonRoom.getString("url"));
						}
						if (jsonRoom.has("game_url")) {
							liveInfo.setGameUrl(jsonRoom.getString("game_url"));
						}
						if (jsonRoom.has("game_name")) {
							liveInfo.setGameName(jsonRoom.getString("game_name"));
						}
						if (jsonRoom.has("fans")) {
							liveInfo.setFans(jsonRoom.getInt("fans"));
						}

						// These stream and avatar keys are read from the room object but stored on
						// the slide, not on liveInfo.
						if (jsonRoom.has("rtmp_url")) {
							slide.setRtmpUrl(jsonRoom.getString("rtmp_url"));
						}
						if (jsonRoom.has("rtmp_live")) {
							slide.setRtmpLive(jsonRoom.getString("rtmp_live"));
						}
						if (jsonRoom.has("rtmp_cdn")) {
							slide.setRtmpCdn(jsonRoom.getString("rtmp_cdn"));
						}
						if (jsonRoom.has("rtmp_multi_bitrate")) {
							slide.setRtmpMultiBitrate(jsonRoom.getString("rtmp_multi_bitrate"));
						}
						if (jsonRoom.has("owner_avatar")) {
							slide.setOwnerAvatar(jsonRoom.getString("owner_avatar"));
						}
						if (jsonRoom.has("servers")) {
							// The server list is built fresh for each room and keeps array order.
							List<ServerInfoEntity> servers = new ArrayList<ServerInfoEntity>();
							ServerInfoEntity serverInfo = null;
							JSONArray jsonServers = jsonRoom
									.getJSONArray("servers");
							JSONObject jsonServer = null;
							for (int j = 0; j < jsonServers.length(); j++) {
								// A server element with none of the keys still adds a
								// ServerInfoEntity with its fields unset.
								serverInfo = new ServerInfoEntity();
								jsonServer = jsonServers.getJSONObject(j);
								if (jsonServer.has("server_id")) {
									serverInfo.setServerId(jsonServer
											.getString("server_id"));
								}
								if (jsonServer.has("ip")) {
									serverInfo.setIp(jsonServer.getString("ip"));
								}
								if (jsonServer.has("port")) {
									// A port that cannot be read as an int fails the whole parse.
									serverInfo.setPort(jsonServer.getInt("port"));
								}
								servers.add(serverInfo);
							}
							slide.setServers(servers);
						}

						// liveInfo is attached only after every room field has been read.
						slide.setLiveInfo(liveInfo);
					}
					// The slide is added whether or not it had a room, so the list length equals
					// the "data" array length.
					slideList.add(slide);
				}

				// When "data" is absent, setItems is never called.
				entity.setItems(slideList);
			}

		} catch (JSONException e) {
			// Only JSONException is caught here; the partly filled entity is discarded.
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * Variant of parseSlides for replies with status under "code". Room keys differ: "id" fills
	 * roomId, "uid" fills ownerUid and "bpic" fills the slide picture, while a slide-level
	 * "pic_url" is ignored.
	 */
	public static SlideListEntity parseSlidesByCode(String jsonStr) {
		// Null or empty input returns null, as in parseSlides.
		SlideListEntity entity = null;
		if (jsonStr == null || "".equals(jsonStr)) {
			return entity;
		}
		try {
			entity = new SlideListEntity();
			List<SlideEntity> slideList = new ArrayList<SlideEntity>();
			SlideEntity slide = null;
			LiveInfoEntity liveInfo = null;
			JSONArray jsonArray = null;
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONObject jsonData = null;

			// The status is read from "code" but stored in the same field that parseSlides fills
			// from "error".
			if (jsonObject.has("code")) {
				entity.setCode(jsonObject.getString("code"));
			}
			if (jsonObject.has("data")) {
				jsonArray = jsonObject.getJSONArray("data");
				// Element order and the all-or-nothing failure rule are the same as in
				// parseSlides.
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonData = jsonArray.getJSONObject(i);
					slide = new SlideEntity();
					// Only id and title are read at slide level; the picture comes from the room.
					if (jsonData.has("id")) {
						slide.setId(jsonData.getString("id"));
					}
					if (jsonData.has("title")) {
						slide.setTitle(jsonData.getString("title"));
					}
					if (jsonData.has("room")) {
						// A fresh LiveInfoEntity for each room, as in parseSlides.
						liveInfo = new LiveInfoEntity();
						JSONObject jsonRoom = jsonData.getJSONObject("room");
						// The cover image comes from the room object here, not from the slide
						// object as in parseSlides.
						if (jsonRoom.has("bpic")) {
							// 封面图片
							slide.setPicUrl(jsonRoom.getString("bpic"));
						}
						// The room id comes from "id" rather than "room_id".
						if (jsonRoom.has("id")) {
							liveInfo.setRoomId(jsonRoom.getString("id"));
						}
						if (jsonRoom.has("room_src")) {
							liveInfo.setRoomSrc(jsonRoom.getString("room_src"));
						}
						if (jsonRoom.has("cate_id")) {
							liveInfo.setCateId(jsonRoom.getString("cate_id"));
						}
						if (jsonRoom.has("tags")) {
							liveInfo.setTags(jsonRoom.getString("tags"));
						}
						if (jsonRoom.has("room_name")) {
							liveInfo.setRoomName(jsonRoom.getString("room_name"));
						}
						if (jsonRoom.has("vod_quality")) {
							liveInfo.setVodQuality(jsonRoom.getString("vod_quality"));
						}
						if (jsonRoom.has("show_status")) {
							liveInfo.setShowStatus(jsonRoom.getString("show_status"));
						}
						if (jsonRoom.has("subject")) {
							liveInfo.setSubject(jsonRoom.getString("subject"));
						}
						if (jsonRoom.has("show_time")) {
							liveInfo.setShowTime(jsonRoom.getString("show_time"));
						}
						// The owner id comes from "uid" rather than "owner_uid".
						if (jsonRoom.has("uid")) {
							liveInfo.setOwnerUid(jsonRoom.getString("uid"));
						}
						if (jsonRoom.has("specific_catalog")) {
							liveInfo.setSpecificCatalog(jsonRoom.getString("specific_catalog"));
						}
						if (jsonRoom.has("specific_status")) {
							liveInfo.setSpecificStatus(jsonRoom.getString("specific_status"));
						}
						if (jsonRoom.has("online")) {
							// "online" and "fans" use getInt, and a value that cannot be read as
							// an int nulls the whole result.
							liveInfo.setOnline(jsonRoom.getInt("online"));
						}
						if (jsonRoom.has("nickname")) {
							liveInfo.setNickname(jsonRoom.getString("nickname"));
						}
						if (jsonRoom.has("show_details")) {
							liveInfo.setShowDetails(jsonRoom.getString("show_details"));
						}
						if (jsonRoom.has("url")) {
							liveInfo.setUrl(jsonRoom.getString("url"));
						}
						if (jsonRoom.has("game_url")) {
							liveInfo.setGameUrl(jsonRoom.getString("game_url"));
						}
						if (jsonRoom.has("game_name")) {
							liveInfo.setGameName(jsonRoom.getString("game_name"));
						}
						if (jsonRoom.has("fans")) {
							liveInfo.setFans(jsonRoom.getInt("fans"));
						}

						// Stream URLs and the avatar go onto the slide, as in parseSlides.
						if (jsonRoom.has("rtmp_url")) {
							slide.setRtmpUrl(jsonRoom.getString("rtmp_url"));
						}
						if (jsonRoom.has("rtmp_live")) {
							slide.setRtmpLive(jsonRoom.getString("rtmp_live"));
						}
						if (jsonRoom.has("rtmp_cdn")) {
							slide.setRtmpCdn(jsonRoom.getString("rtmp_cdn"));
						}
						if (jsonRoom.has("rtmp_multi_bitrate")) {
							slide.setRtmpMultiBitrate(jsonRoom.getString("rtmp_multi_bitrate"));
						}
						if (jsonRoom.has("owner_avatar")) {
							slide.setOwnerAvatar(jsonRoom.getString("owner_avatar"));
						}
						// The server parsing matches parseSlides; keep both copies in step when
						// keys change.
						if (jsonRoom.has("servers")) {
							List<ServerInfoEntity> servers = new ArrayList<ServerInfoEntity>();
							ServerInfoEntity serverInfo = null;
							JSONArray jsonServers = jsonRoom
									.getJSONArray("servers");
							JSONObject jsonServer = null;
							for (int j = 0; j < jsonServers.length(); j++) {
								serverInfo = new ServerInfoEntity();
								jsonServer = jsonServers.getJSONObject(j);
								if (jsonServer.has("server_id")) {
									serverInfo.setServerId(jsonServer
											.getString("server_id"));
								}
								if (jsonServer.has("ip")) {
									serverInfo.setIp(jsonServer.getString("ip"));
								}
								if (jsonServer.has("port")) {
									serverInfo.setPort(jsonServer.getInt("port"));
								}
								servers.add(serverInfo);
							}
							slide.setServers(servers);
						}

						// Attached only when the element had a "room" object.
						slide.setLiveInfo(liveInfo);
					}

					// Slides without a room are still added, so item count equals array length.
					slideList.add(slide);
				}

				// Items stay unset when the reply has no "data" key.
				entity.setItems(slideList);
			}

		} catch (JSONException e) {
			// Any JSONException, including a wrongly typed nested value, turns the whole result
			// into null.
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}
}
