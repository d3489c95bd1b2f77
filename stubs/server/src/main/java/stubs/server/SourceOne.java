/*
 * Stand-in, part of the platform server (see PlatformServer): the answers of source 1's
 * server, computed from the catalogue, in the shapes that the app's parsers read ("code",
 * "message" and "data"; a login sets the session cookie "sid", whose value is also the token).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

class SourceOne {

    private final PlatformServer server;

    SourceOne(PlatformServer server) {
        this.server = server;
    }

    /** The reply to a path below /api/, or null when there is no such call. */
    Object answer(PlatformServer.Call call) {
        Catalogue catalogue = server.catalogue;
        String path = call.path;
        String[] parts = path.split("/");
        String file = parts[parts.length - 1];
        if ("touch/apps.banner".equals(path)) {
            JSONArray data = new JSONArray();
            for (JSONObject slide : catalogue.slides) {
                JSONObject item = new JSONObject(true);
                item.put("id", slide.getString("id"));
                item.put("title", slide.getString("title"));
                item.put("room", room(call, catalogue.room(slide.getString("room"))));
                data.add(item);
            }
            return reply(0, "", data);
        } else if ("static/live.index/recommend-apps.json".equals(path)) {
            JSONArray data = new JSONArray();
            for (JSONObject game : catalogue.games) {
                List<JSONObject> lives = catalogue.lives(game.getString("id"));
                if (!lives.isEmpty()) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", game.getString("id"));
                    item.put("title", game.getString("name"));
                    item.put("lists", rooms(call, lives));
                    data.add(item);
                }
            }
            return reply(0, "", data);
        } else if (path.startsWith("static/game.lists/")) {
            JSONArray games = new JSONArray();
            for (JSONObject game : page(file, catalogue.games)) {
                JSONObject item = new JSONObject(true);
                item.put("id", game.getString("id"));
                item.put("name", game.getString("name"));
                item.put("gameKey", game.getString("key"));
                item.put("url", "/games/" + game.getString("key"));
                item.put("spic", call.image("game-" + game.getString("id")));
                item.put("icon", call.image("icon-" + game.getString("id")));
                games.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("games", games);
            return reply(0, "", data);
        } else if (path.startsWith("static/live.hots/") || path.startsWith("static/game.lives/")) {
            String game = path.startsWith("static/game.lives/") && parts.length > 3 ? parts[2] : "";
            JSONObject data = new JSONObject(true);
            data.put("rooms", rooms(call, page(file, catalogue.lives(game))));
            return reply(0, "", data);
        } else if (path.startsWith("static/live.roomid/")) {
            JSONObject room = catalogue.room(file.replace(".json", ""));
            return room == null ? reply(1, "房间不存在", null) : reply(0, "", detail(call, room));
        } else if ("touch/search".equals(path)) {
            boolean byName = "live".equals(call.param("t"));
            List<JSONObject> found = catalogue.search(call.param("q"), byName, !byName);
            int size = call.number("nums", 10);
            return reply(0, "", rooms(call, Catalogue.page(found, (call.number("page", 1) - 1) * size, size)));
        } else if ("auth/user.login".equals(path)) {
            JSONObject user = catalogue.login(call.param("account"), call.param("password"), false);
            if (user == null) {
                return reply(1, "用户名或密码错误", null);
            }
            call.exchange.getResponseHeaders().add("Set-Cookie", "sid=" + user.getString("token"));
            JSONObject data = new JSONObject(true);
            data.put("uid", user.getString("uid"));
            data.put("account", user.getString("username"));
            data.put("nickname", user.getString("nickname"));
            data.put("email", user.getString("email"));
            data.put("lastlogin", user.getString("lastlogin"));
            data.put("token", user.getString("token"));
            data.put("avatar", call.image("avatar-" + user.getString("uid")));
            return reply(0, "", data);
        } else if ("auth/user.register".equals(path)) {
            String error = catalogue.register(call.param("account"), call.param("password"),
                    call.param("email"), call.param("nickname"));
            return error == null ? reply(0, "注册成功", null) : reply(1, error, null);
        }
        String sid = call.param("sid") != null ? call.param("sid") : call.cookies.get("sid");
        JSONObject user = catalogue.session(sid);
        if (!path.startsWith("user/") && !"public/room.viewer".equals(path)) {
            return null;
        } else if (user == null) {
            return reply(1, "请先登录", null);
        } else if ("user/follow.listall".equals(path)) {
            JSONArray rooms = rooms(call, catalogue.rooms(user, "follows"));
            for (Object room : rooms) {
                ((JSONObject) room).put("follows", ((JSONObject) room).remove("fans"));
            }
            return reply(0, "", rooms);
        } else if ("user/record.watch_list".equals(path)) {
            JSONObject data = new JSONObject(true);
            for (JSONObject room : catalogue.rooms(user, "history")) {
                data.put(room.getString("id"), room(call, room));
            }
            return reply(0, "", data);
        }
        JSONObject room = catalogue.room(call.param("record.watch".equals(file) ? "id" : "uid"));
        if (room == null) {
            return reply(1, "房间不存在", null);
        } else if ("user/record.watch".equals(path)) {
            catalogue.mark(user, "history", room.getString("id"), true);
            return reply(0, "", null);
        } else if ("public/room.viewer".equals(path)) {
            JSONObject data = new JSONObject(true);
            data.put("uid", user.getString("uid"));
            data.put("sid", sid);
            data.put("gid", room.getString("game"));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("isFollow", user.getJSONArray("follows").contains(room.getString("id")));
            return reply(0, "", data);
        } else if ("user/follow".equals(path) || "user/follow.unfollow".equals(path)) {
            catalogue.mark(user, "follows", room.getString("id"), "user/follow".equals(path));
            return reply(0, "user/follow".equals(path) ? "关注成功" : "取消关注成功", null);
        }
        return null;
    }

    private static JSONObject reply(int code, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** The part of a list that a file name "<size>-<page>.json" names. */
    private static <T> List<T> page(String file, List<T> list) {
        String[] numbers = file.replace(".json", "").split("-");
        int size = Integer.parseInt(numbers[0]);
        return Catalogue.page(list, (Integer.parseInt(numbers[1]) - 1) * size, size);
    }

    private JSONArray rooms(PlatformServer.Call call, List<JSONObject> rooms) {
        JSONArray list = new JSONArray();
        for (JSONObject room : rooms) {
            list.add(room(call, room));
        }
        return list;
    }

    /**
     * A room in the one shape that every list reply of this source is read from; the follow list
     * and the room details carry its fans as "follows".
     */
    private JSONObject room(PlatformServer.Call call, JSONObject room) {
        String id = room.getString("id");
        boolean live = room.getBooleanValue("live");
        JSONObject game = server.catalogue.game(room.getString("game"));
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("roomId", id);
        item.put("title", room.getString("name"));
        item.put("room_name", room.getString("name"));
        item.put("spic", call.image("room-" + id));
        item.put("bpic", call.image("room-" + id));
        item.put("cate_id", room.getString("game"));
        item.put("uid", room.getString("uid"));
        item.put("nickname", room.getString("nickname"));
        item.put("online", room.getIntValue("online"));
        item.put("fans", room.getIntValue("fans"));
        item.put("status", live ? "4" : "0");
        item.put("show_status", live ? "1" : "0");
        item.put("url", "/" + id);
        item.put("gameName", game == null ? "" : game.getString("name"));
        item.put("game_name", game == null ? "" : game.getString("name"));
        item.put("gameUrl", game == null ? "" : "/games/" + game.getString("key"));
        return item;
    }

    /** A room's details: its description, owner's avatar, stream, and chat servers as hex text. */
    private JSONObject detail(PlatformServer.Call call, JSONObject room) {
        JSONObject item = room(call, room);
        item.put("follows", item.remove("fans"));
        item.put("roomDesc", room.getString("details"));
        item.put("avatar", call.image("owner-" + room.getString("id")));
        JSONObject servers = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (int i = 0; i < 2; i++) {
            JSONObject chat = new JSONObject(true);
            chat.put("ip", server.chat.host());
            chat.put("port", server.chat.port());
            list.add(chat);
        }
        servers.put("log", list.remove(0));
        servers.put("list", list);
        StringBuilder hex = new StringBuilder();
        for (byte b : servers.toJSONString().getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        JSONObject flashvars = new JSONObject(true);
        flashvars.put("Servers", hex.toString());
        flashvars.put("VideoUrl", "http://" + call.host + "/live");
        flashvars.put("VideoID", room.getString("id") + ".flv");
        flashvars.put("cdns", "");
        item.put("flashvars", flashvars);
        return item;
    }
}
