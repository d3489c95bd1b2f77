/*
 * Turns two shapes of room JSON into one LiveDetailEntity, which holds a LiveInfoEntity with the
 * room's details, the stream fields (rtmp url, live and cdn), the owner avatar and a list of
 * ServerInfoEntity. parseRoomInfo reads a flat "data" object with an "error" key and a plain
 * "servers" array. parseRoomDetail reads a "code" key and renamed fields, plus a "flashvars"
 * object whose "Servers" string is passed through HexEncoder.decode and parsed again as JSON. Both
 * methods are static and share no state. Both return null for null or empty input, and null
 * instead of a partial entity when any JSON step throws.
 */
package cn.jalreza.live.parser;

import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.model.ServerInfoEntity;
import cn.jalreza.live.cast.HexEncoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomInfoParser {

    /**
     * 解析房间号对应的流信息
     * @param content json字符串
     * @return 实体
     */
    public static LiveDetailEntity parseRoomInfo(String content) {
        // Null stays the answer for null or "" input, and the catch below resets it to null, so
        // callers see either a complete entity or nothing.
        LiveDetailEntity entity = null;
        if (content != null && !"".equals(content)) {
            try {
                entity = new LiveDetailEntity();
                LiveInfoEntity liveInfoEntity = new LiveInfoEntity();
                JSONObject object = new JSONObject(content);
                // The "error" text is stored, but it does not stop "data" from being parsed.
                if (object.has("error")) {
                    entity.setError(object.getString("error"));
                }
                // Without "data" the entity keeps only the error, with no LiveInfoEntity or server
                // list attached.
                if (object.has("data")) {
                    JSONObject objectData = object.getJSONObject("data");
                    if (objectData.has("room_id")) {
                        liveInfoEntity.setRoomId(objectData.getString("room_id"));
                    }
                    if (objectData.has("room_src")) {
                        liveInfoEntity.setRoomSrc(objectData.getString("room_src"));
                    }
                    if (objectData.has("cate_id")) {
                        liveInfoEntity.setCateId(objectData.getString("cate_id"));
                    }
                    if (objectData.has("tags")) {
                        liveInfoEntity.setTags(objectData.getString("tags"));
                    }
                    if (objectData.has("room_name")) {
                        liveInfoEntity.setRoomName(objectData.getString("room_name"));
                    }
                    if (objectData.has("vod_quality")) {
                        liveInfoEntity.setVodQuality(objectData.getString("vod_quality"));
                    }
                    if (objectData.has("show_status")) {
                        liveInfoEntity.setShowStatus(objectData.getString("show_status"));
                    }
                    if (objectData.has("subject")) {
                        liveInfoEntity.setSubject(objectData.getString("subject"));
                    }
                    if (objectData.has("show_time")) {
                        liveInfoEntity.setShowTime(objectData.getString("show_time"));
                    }
                    if (objectData.has("owner_uid")) {
                        liveInfoEntity.setOwnerUid(objectData.getString("owner_uid"));
                    }
                    if (objectData.has("specific_catalog")) {
                        liveInfoEntity.setSpecificCatalog(objectData.getString("specific_catalog"));
                    }
                    if (objectData.has("specific_status")) {
                        liveInfoEntity.setSpecificStatus(objectData.getString("specific_status"));
                    }
                    if (objectData.has("online")) {
                        // online is read as an int; a value org.json cannot read as a number
                        // throws JSONException, and the whole result becomes null.
                        liveInfoEntity.setOnline(objectData.getInt("online"));
                    }
                    if (objectData.has("nickname")) {
                        liveInfoEntity.setNickname(objectData.getString("nickname"));
                    }
                    if (objectData.has("show_details")) {
                        liveInfoEntity.setShowDetails(objectData.getString("show_details"));
                    }
                    if (objectData.has("url")) {
                        liveInfoEntity.setUrl(objectData.getString("url"));
                    }
                    if (objectData.has("game_url")) {
                        liveInfoEntity.setGameUrl(objectData.getString("game_url"));
                    }
                    if (objectData.has("game_name")) {
                        liveInfoEntity.setGameName(objectData.getString("game_name"));
                    }
                    if (objectData.has("fans")) {
                        // The same int rule as for online applies to fans.
                        liveInfoEntity.setFans(objectData.getInt("fans"));
                    }

                    // The info object is attached once all its fields are read; any key missing
                    // from "data" leaves its matching setter uncalled.
                    entity.setLiveInfo(liveInfoEntity);

                    // The three rtmp keys and the owner avatar go on the LiveDetailEntity itself,
                    // not on the info object.
                    if (objectData.has("rtmp_url")) {
                        entity.setRtmpUrl(objectData.getString("rtmp_url"));
                    }
                    if (objectData.has("rtmp_live")) {
                        entity.setRtmpLive(objectData.getString("rtmp_live"));
                    }
                    if (objectData.has("rtmp_cdn")) {
                        entity.setRtmpCdn(objectData.getString("rtmp_cdn"));
                    }
                    if (objectData.has("owner_avatar")) {
                        entity.setOwnerAvatar(objectData.getString("owner_avatar"));
                    }
                    List<ServerInfoEntity> servers = new ArrayList<ServerInfoEntity>();
                    // A room without "servers" (one that is not living) keeps an empty list.
                    JSONArray array = objectData.has("servers") ? objectData.getJSONArray("servers") : new JSONArray();
                    // Each element must be an object. Entries keep server_id, ip and port as
                    // found, so an entry with none of them still adds an empty ServerInfoEntity.
                    for (int i = 0; i < array.length(); i++) {
                        ServerInfoEntity serverInfoEntity = new ServerInfoEntity();
                        JSONObject serverObject = array.getJSONObject(i);
                        if (serverObject.has("server_id")) {
                            serverInfoEntity.setServerId(serverObject.getString("server_id"));
                        }
                        if (serverObject.has("ip")) {
                            serverInfoEntity.setIp(serverObject.getString("ip"));
                        }
                        if (serverObject.has("port")) {
                            // port is an int and follows the same number rule as online.
                            serverInfoEntity.setPort(serverObject.getInt("port"));
                        }

                        servers.add(serverInfoEntity);
                    }

                    // The list is attached even when empty, so once "data" was present the server
                    // list is always set.
                    entity.setServers(servers);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                entity = null;
            }
        }
        return entity;
    }

    /**
     * 解析房间详情
     * @param content json字符串
     * @return 实体
     */
    public static LiveDetailEntity parseRoomDetail(String content) {
        // Fills the same entity as parseRoomInfo from another key set: id, bpic, title, uid,
        // roomDesc, gameName, follows and avatar take the places of room_id, room_src, room_name,
        // owner_uid, show_details, game_name, fans and owner_avatar. The null and failure rules
        // are the same.
        LiveDetailEntity entity = null;
        if (content != null && !"".equals(content)) {
            try {
                entity = new LiveDetailEntity();
                LiveInfoEntity liveInfoEntity = new LiveInfoEntity();
                JSONObject object = new JSONObject(content);
                // "code" is stored as the error string, as parseGameList does.
                if (object.has("code")) {
                    entity.setError(object.getString("code"));
                }
                if (object.has("data")) {
                    JSONObject objectData = object.getJSONObject("data");
                    if (objectData.has("id")) {
                        liveInfoEntity.setRoomId(objectData.getString("id"));
                    }
                    if (objectData.has("bpic")) {
                        liveInfoEntity.setRoomSrc(objectData.getString("bpic"));
                    }
                    if (objectData.has("cate_id")) {
                        liveInfoEntity.setCateId(objectData.getString("cate_id"));
                    }
                    if (objectData.has("tags")) {
                        liveInfoEntity.setTags(objectData.getString("tags"));
                    }
                    if (objectData.has("title")) {
                        liveInfoEntity.setRoomName(objectData.getString("title"));
                    }
                    if (objectData.has("vod_quality")) {
                        liveInfoEntity.setVodQuality(objectData.getString("vod_quality"));
                    }
                    // status is folded into showStatus: "4" gives "1", and any other value, for
                    // example "2", gives "0". With no status key, showStatus stays unset.
                    if (objectData.has("status")) {
                        String statusStr = objectData.getString("status");
                        liveInfoEntity.setShowStatus("4".equals(statusStr)?"1":"0");
                    }
                    if (objectData.has("subject")) {
                        liveInfoEntity.setSubject(objectData.getString("subject"));
                    }
                    if (objectData.has("show_time")) {
                        liveInfoEntity.setShowTime(objectData.getString("show_time"));
                    }
                    if (objectData.has("uid")) {
                        liveInfoEntity.setOwnerUid(objectData.getString("uid"));
                    }
                    if (objectData.has("specific_catalog")) {
                        liveInfoEntity.setSpecificCatalog(objectData.getString("specific_catalog"));
                    }
                    if (objectData.has("specific_status")) {
                        liveInfoEntity.setSpecificStatus(objectData.getString("specific_status"));
                    }
                    if (objectData.has("online")) {
                        liveInfoEntity.setOnline(objectData.getInt("online"));
                    }
                    if (objectData.has("nickname")) {
                        liveInfoEntity.setNickname(objectData.getString("nickname"));
                    }
                    if (objectData.has("roomDesc")) {
                        liveInfoEntity.setShowDetails(objectData.getString("roomDesc"));
                    }
                    if (objectData.has("url")) {
                        liveInfoEntity.setUrl(objectData.getString("url"));
                    }
                    if (objectData.has("game_url")) {
                        liveInfoEntity.setGameUrl(objectData.getString("game_url"));
                    }
                    if (objectData.has("gameName")) {
                        liveInfoEntity.setGameName(objectData.getString("gameName"));
                    }
                    if (objectData.has("follows")) {
                        // follows fills the fans count and is read as an int, like online.
                        liveInfoEntity.setFans(objectData.getInt("follows"));
                    }

                    entity.setLiveInfo(liveInfoEntity);

                    // The list stays empty when flashvars, its Servers string or the decoded text
                    // is missing.
                    List<ServerInfoEntity> servers = new ArrayList<ServerInfoEntity>();
                    if (objectData.has("flashvars")) {
                        // flashvars must be an object; anything else throws and nulls the result.
                        JSONObject flashvarJSON = objectData.getJSONObject("flashvars");
                        if (flashvarJSON.has("Servers")) {
                            String flashvarStr = flashvarJSON.getString("Servers");
                            // Servers is read as a string, and only the text returned by
                            // HexEncoder.decode is parsed as a JSON object.
                            flashvarStr = HexEncoder.decode(flashvarStr);
                            // A null or empty decode skips the server list, but the VideoUrl,
                            // VideoID and cdns keys below are still read.
                            if (flashvarStr != null && !"".equals(flashvarStr)) {
                                JSONObject serversObject = new JSONObject(flashvarStr);
                                // "log" is required once decoding succeeds; without it
                                // getJSONObject throws and the whole entity is dropped.
                                JSONObject serversJSON = serversObject.getJSONObject("log");
                                // The log server always goes first. With "log" plus a two-element
                                // "list", servers holds three entries, with log at index 0.
                                ServerInfoEntity serverInfoEntity = new ServerInfoEntity();
                                if (serversJSON.has("ip")) {
                                    serverInfoEntity.setIp(serversJSON.getString("ip"));
                                }
                                if (serversJSON.has("port")) {
                                    serverInfoEntity.setPort(serversJSON.getInt("port"));
                                }
                                servers.add(serverInfoEntity);
                                if (serversObject.has("list")) {
                                    JSONArray array = serversObject.getJSONArray("list");
                                    for (int i = 0; i < array.length(); i++) {
                                        // List entries carry only ip and port here; no server id
                                        // is set, unlike in parseRoomInfo.
                                        ServerInfoEntity item = new ServerInfoEntity();
                                        JSONObject serverObject = array.getJSONObject(i);
                                        if (serverObject.has("ip")) {
                                            item.setIp(serverObject.getString("ip"));
                                        }
                                        if (serverObject.has("port")) {
                                            item.setPort(serverObject.getInt("port"));
                                        }
                                        servers.add(item);
                                    }
                                }
                            }
                        }
                        // These stream keys are read whenever flashvars exists, whether or not
                        // Servers decoded.
                        if (flashvarJSON.has("VideoUrl")) {
                            entity.setRtmpUrl(flashvarJSON.getString("VideoUrl"));
                        }
                        if (flashvarJSON.has("VideoID")) {
                            entity.setRtmpLive(flashvarJSON.getString("VideoID"));
                        }
                        if (flashvarJSON.has("cdns")) {
                            entity.setRtmpCdn(flashvarJSON.getString("cdns"));
                        }
                    }
                    // Attached whenever "data" exists, empty or not, just as in parseRoomInfo.
                    entity.setServers(servers);
                    if (objectData.has("avatar")) {
                        entity.setOwnerAvatar(objectData.getString("avatar"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A failure anywhere, including inside the decoded Servers JSON, discards every
                // field read so far.
                entity = null;
            }
        }
        return entity;
    }
}
