/*
 * Stand-in, part of the platform server (see PlatformServer): the answers of source 0's
 * server, computed from the catalogue, in the shapes that the app's parsers read
 * ("error" and "data"; a login token in the query).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class SourceZero {

    private final PlatformServer server;

    SourceZero(PlatformServer server) {
        this.server = server;
    }

    /** The reply to a path below /api/client/, or null when there is no such call. */
    Object answer(PlatformServer.Call call) {
        Catalogue catalogue = server.catalogue;
        String[] path = call.path.split("/");
        String name = path[0];
        String arg = path.length > 1 ? path[1] : "";
        if ("slide".equals(name)) {
            JSONArray data = new JSONArray();
            for (JSONObject slide : catalogue.slides) {
                JSONObject item = new JSONObject(true);
                item.put("id", slide.getString("id"));
                item.put("title", slide.getString("title"));
                item.put("pic_url", call.image("slide-" + slide.getString("id")));
                item.put("room", room(call, catalogue.room(slide.getString("room")), true));
                data.add(item);
            }
            return reply(0, data);
        } else if ("game".equals(name)) {
            JSONArray data = new JSONArray();
            for (JSONObject game : catalogue.games) {
                JSONObject item = new JSONObject(true);
                item.put("cate_id", game.getString("id"));
                item.put("game_name", game.getString("name"));
                item.put("short_name", game.getString("key"));
                item.put("game_url", "/directory/game/" + game.getString("key"));
                item.put("game_src", call.image("game-" + game.getString("id")));
                item.put("game_icon", call.image("icon-" + game.getString("id")));
                data.add(item);
            }
            return reply(0, data);
        } else if ("live".equals(name)) {
            return reply(0, rooms(call, page(call, catalogue.lives(arg))));
        } else if ("search".equals(name) && path.length > 2) {
            List<JSONObject> found = catalogue.search(arg, true, true);
            for (int i = found.size() - 1; i >= 0; i--) {
                if (found.get(i).getBooleanValue("live") != "1".equals(path[2])) {
                    found.remove(i);
                }
            }
            return reply(0, rooms(call, page(call, found)));
        } else if ("room".equals(name)) {
            JSONObject room = catalogue.room(arg);
            return room == null ? reply(1, "房间不存在") : reply(0, room(call, room, true));
        } else if ("login".equals(name)) {
            JSONObject user = catalogue.login(call.param("username"), call.param("password"), true);
            if (user == null) {
                return reply(1, "用户名或密码错误");
            }
            JSONObject data = new JSONObject(true);
            data.put("uid", user.getString("uid"));
            data.put("username", user.getString("username"));
            data.put("nickname", user.getString("nickname"));
            data.put("email", user.getString("email"));
            data.put("lastlogin", user.getString("lastlogin"));
            data.put("token", user.getString("token"));
            data.put("token_exp", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
            JSONObject avatar = new JSONObject(true);
            for (String size : new String[] { "small", "middle", "big" }) {
                avatar.put(size, call.image("avatar-" + user.getString("uid") + "-" + size));
            }
            data.put("avatar", avatar);
            return reply(0, data);
        } else if ("register".equals(name)) {
            String error = catalogue.register(call.param("username"), call.param("password"),
                    call.param("email"), call.param("username"));
            return error == null ? reply(0, "注册成功") : reply(1, error);
        }
        JSONObject user = catalogue.session(call.param("token"));
        if (!"follow".equals(name) && !"history".equals(name)) {
            return null;
        } else if (user == null) {
            return reply(1, "请先登录");
        } else if ("history".equals(name)) {
            return reply(0, rooms(call, catalogue.rooms(user, "history")));
        } else if (path.length == 1) {
            return reply(0, rooms(call, page(call, catalogue.rooms(user, "follows"))));
        }
        String roomId = path.length > 2 ? path[2] : "";
        if (catalogue.room(roomId) == null) {
            return reply(1, "房间不存在");
        } else if ("check".equals(arg)) {
            return reply(0, user.getJSONArray("follows").contains(roomId) ? "1" : "0");
        } else if ("add".equals(arg) || "del".equals(arg)) {
            catalogue.mark(user, "follows", roomId, "add".equals(arg));
            return reply(0, "add".equals(arg) ? "关注成功" : "取消关注成功");
        }
        return null;
    }

    /** The part of a list that the query's offset and limit name. */
    private static List<JSONObject> page(PlatformServer.Call call, List<JSONObject> list) {
        return Catalogue.page(list, call.number("offset", 0), call.number("limit", list.size()));
    }

    private static JSONObject reply(int error, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("error", error);
        reply.put("data", data);
        return reply;
    }

    private JSONArray rooms(PlatformServer.Call call, List<JSONObject> rooms) {
        JSONArray list = new JSONArray();
        for (JSONObject room : rooms) {
            list.add(room(call, room, false));
        }
        return list;
    }

    /** A room in the shape of lists; with detail, also its stream and chat servers. */
    private JSONObject room(PlatformServer.Call call, JSONObject room, boolean detail) {
        String id = room.getString("id");
        JSONObject game = server.catalogue.game(room.getString("game"));
        JSONObject item = new JSONObject(true);
        item.put("room_id", id);
        item.put("room_src", call.image("room-" + id));
        item.put("cate_id", room.getString("game"));
        item.put("room_name", room.getString("name"));
        item.put("show_status", room.getBooleanValue("live") ? "1" : "0");
        item.put("owner_uid", room.getString("uid"));
        item.put("nickname", room.getString("nickname"));
        item.put("online", room.getIntValue("online"));
        item.put("fans", room.getIntValue("fans"));
        item.put("url", "/" + id);
        item.put("game_name", game == null ? "" : game.getString("name"));
        item.put("game_url", game == null ? "" : "/directory/game/" + game.getString("key"));
        if (detail) {
            item.put("show_details", room.getString("details"));
            item.put("owner_avatar", call.image("owner-" + id));
            item.put("rtmp_url", "http://" + call.host + "/live");
            item.put("rtmp_live", id + ".flv");
            JSONObject chat = new JSONObject(true);
            chat.put("server_id", "1");
            chat.put("ip", server.chat.host());
            chat.put("port", server.chat.port());
            JSONArray servers = new JSONArray();
            servers.add(chat);
            item.put("servers", servers);
        }
        return item;
    }
}
