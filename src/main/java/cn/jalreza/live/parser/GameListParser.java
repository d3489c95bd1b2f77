/*
 * Parses two JSON responses into a GameEntity that holds an error string and a list of
 * BasicInfoEntity items, one per game or category. parseCategoryList reads a top-level "error" and
 * a "data" array; parseGameList reads "code" and the array at "data.games". Both are static and
 * keep no state. Both return null for null or empty input and null when any JSON step throws;
 * otherwise they return an entity with only the keys that were present filled in.
 */
package cn.jalreza.live.parser;

import cn.jalreza.live.model.BasicInfoEntity;
import cn.jalreza.live.model.GameEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListParser {
    /**
     * 解析分类列表
     * @param content json字符串
     * @return 实体
     */
    public static GameEntity parseCategoryList(String content) {
        // Stays null for null or "" input, so callers must check for null before use.
        GameEntity entity = null;
        if (content != null && !"".equals(content)) {
            try {
                // The entity is built before parsing, and a later JSONException discards it in the
                // catch, so a half-filled entity is never returned.
                entity = new GameEntity();
                List<BasicInfoEntity> gameItemEntitys = new ArrayList<BasicInfoEntity>();
                JSONObject object = new JSONObject(content);
                // Only the text of "error" is kept, and its presence does not stop the "data"
                // array from being read.
                if (object.has("error")) {
                    entity.setError(object.getString("error"));
                }
                // Without "data" the item list is never set, so it keeps whatever GameEntity
                // starts with; a present but empty array sets an empty list.
                if (object.has("data")) {
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject gameObject = array.getJSONObject(i);
                        BasicInfoEntity gameItemEntity = new BasicInfoEntity();
                        if (gameObject.has("cate_id")) {
                            gameItemEntity.id = gameObject.getString("cate_id");
                        }
                        if (gameObject.has("game_name")) {
                            // replaceAll treats "amp;" as a regex, so this turns an escaped
                            // "A&amp;B" into "A&B". It also deletes "amp;" wherever it appears in
                            // a name.
                            gameItemEntity.name = gameObject.getString("game_name").replaceAll("amp;", "");
                        }
                        if (gameObject.has("short_name")) {
                            // Keys land in fixed slots: short_name in picUrl, game_src in title
                            // and game_icon in desc; parseGameList fills the same slots from
                            // gameKey, spic and icon.
                            gameItemEntity.picUrl = gameObject.getString("short_name");
                        }
                        if (gameObject.has("game_url")) {
                            gameItemEntity.url = gameObject.getString("game_url");
                        }
                        if (gameObject.has("game_src")) {
                            gameItemEntity.title = gameObject.getString("game_src");
                        }
                        if (gameObject.has("game_icon")) {
                            gameItemEntity.desc = gameObject.getString("game_icon");
                        }
                        // An item is added even when none of the keys matched, leaving a
                        // BasicInfoEntity with none of these fields set.
                        gameItemEntitys.add(gameItemEntity);
                    }
                    entity.setGameItemEntitys(gameItemEntitys);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any malformed value, such as a "data" that is not an array, drops the whole
                // result rather than only the one bad item.
                entity = null;
            }
        }
        return entity;
    }

    /**
     * 解析游戏列表
     * @param content json字符串
     * @return 实体
     */
    public static GameEntity parseGameList(String content) {
        GameEntity entity = null;
        if (content != null && !"".equals(content)) {
            try {
                entity = new GameEntity();
                List<BasicInfoEntity> gameItemEntitys = new ArrayList<BasicInfoEntity>();
                JSONObject object = new JSONObject(content);
                // Here the "code" value, not an "error" key, goes into the error field, so both
                // responses report through the same field.
                if (object.has("code")) {
                    entity.setError(object.getString("code"));
                }
                if (object.has("data")) {
                    // Games sit one level deeper, in data.games, so "data" must be an object; an
                    // array there throws and yields null.
                    JSONObject objectGame = object.getJSONObject("data");
                    if (objectGame.has("games")) {
                        JSONArray array = objectGame.getJSONArray("games");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject gameObject = array.getJSONObject(i);
                            BasicInfoEntity gameItemEntity = new BasicInfoEntity();
                            if (gameObject.has("id")) {
                                gameItemEntity.id = gameObject.getString("id");
                            }
                            if (gameObject.has("name")) {
                                // Same "amp;" removal as in parseCategoryList.
                                gameItemEntity.name = gameObject.getString("name").replaceAll("amp;", "");
                            }
                            if (gameObject.has("gameKey")) {
                                gameItemEntity.picUrl = gameObject.getString("gameKey");
                            }
                            if (gameObject.has("url")) {
                                gameItemEntity.url = gameObject.getString("url");
                            }
                            if (gameObject.has("spic")) {
                                gameItemEntity.title = gameObject.getString("spic");
                            }
                            if (gameObject.has("icon")) {
                                gameItemEntity.desc = gameObject.getString("icon");
                            }
                            gameItemEntitys.add(gameItemEntity);
                        }
                    }
                    // Set whenever "data" exists, so a "data" object without "games" yields an
                    // empty list rather than an unset one.
                    entity.setGameItemEntitys(gameItemEntitys);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                entity = null;
            }
        }
        return entity;
    }
}
