/*
 * Stand-in, part of the platform server (see PlatformServer): the catalogue of games, rooms,
 * slides and users read from a JSON file, and the state that requests change (registered
 * users, sessions, follows, watch history, rooms that stopped living).
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Catalogue {

    final List<JSONObject> games = new ArrayList<>();
    final Map<String, JSONObject> rooms = new LinkedHashMap<>();
    final List<JSONObject> slides = new ArrayList<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> sessions = new LinkedHashMap<>();

    Catalogue(String path) throws Exception {
        JSONObject root = JSON.parseObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        for (Object o : root.getJSONArray("games")) {
            games.add((JSONObject) o);
        }
        for (Object o : root.getJSONArray("rooms")) {
            rooms.put(((JSONObject) o).getString("id"), (JSONObject) o);
        }
        for (Object o : root.getJSONArray("slides")) {
            slides.add((JSONObject) o);
        }
        for (Object o : root.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            for (String key : new String[] { "follows", "history" }) {
                if (user.getJSONArray(key) == null) {
                    user.put(key, new JSONArray());
                }
            }
            users.put(user.getString("username"), user);
        }
    }

    /** A room by its id, or else by its owner's uid. */
    synchronized JSONObject room(String key) {
        if (rooms.containsKey(key)) {
            return rooms.get(key);
        }
        for (JSONObject room : rooms.values()) {
            if (room.getString("uid").equals(key)) {
                return room;
            }
        }
        return null;
    }

    JSONObject game(String id) {
        for (JSONObject game : games) {
            if (game.getString("id").equals(id)) {
                return game;
            }
        }
        return null;
    }

    /** Rooms that are living, of one game, or of all when game is empty. */
    synchronized List<JSONObject> lives(String game) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject room : rooms.values()) {
            if (room.getBooleanValue("live") && (game.isEmpty() || game.equals(room.getString("game")))) {
                list.add(room);
            }
        }
        return list;
    }

    /** Rooms whose name or owner's nickname holds the keyword. */
    synchronized List<JSONObject> search(String keyword, boolean byName, boolean byNickname) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject room : rooms.values()) {
            if ((byName && room.getString("name").contains(keyword))
                    || (byNickname && room.getString("nickname").contains(keyword))) {
                list.add(room);
            }
        }
        return list;
    }

    synchronized void stopLive(String roomId) {
        rooms.get(roomId).put("live", false);
    }

    /** The user whose name and password match; md5 says that the password came as its md5 hex. */
    synchronized JSONObject login(String username, String password, boolean md5) {
        JSONObject user = users.get(username);
        if (user == null || !(md5 ? md5(user.getString("password")) : user.getString("password")).equals(password)) {
            return null;
        }
        String token = md5(username + System.nanoTime());
        user.put("token", token);
        user.put("lastlogin", String.valueOf(System.currentTimeMillis() / 1000));
        sessions.put(token, user);
        return user;
    }

    /** Adds a user; returns an error text, or null when done. */
    synchronized String register(String username, String password, String email, String nickname) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return "用户名和密码不能为空";
        }
        if (users.containsKey(username)) {
            return "用户名已存在";
        }
        JSONObject user = new JSONObject(true);
        user.put("uid", String.valueOf(1000 + users.size()));
        user.put("username", username);
        user.put("password", password);
        user.put("email", email);
        user.put("nickname", nickname);
        user.put("follows", new JSONArray());
        user.put("history", new JSONArray());
        users.put(username, user);
        return null;
    }

    synchronized JSONObject session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Adds (or with add false removes) a room id to a user's list "follows" or "history", newest first. */
    synchronized void mark(JSONObject user, String list, String roomId, boolean add) {
        JSONArray ids = user.getJSONArray(list);
        ids.remove(roomId);
        if (add) {
            ids.add(0, roomId);
        }
    }

    synchronized List<JSONObject> rooms(JSONObject user, String list) {
        List<JSONObject> result = new ArrayList<>();
        for (Object id : user.getJSONArray(list)) {
            if (rooms.containsKey(id)) {
                result.add(rooms.get(id));
            }
        }
        return result;
    }

    /** A part of a list: skip items from the start (less than 0 counts as 0), then at most limit. */
    static <T> List<T> page(List<T> list, int skip, int limit) {
        int from = Math.min(Math.max(skip, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(limit, 0)));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
