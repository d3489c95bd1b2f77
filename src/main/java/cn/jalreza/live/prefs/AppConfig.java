/*
 * Persists app settings and per-platform account data in one private SharedPreferences file named
 * Config, through a lazily created singleton. The account accessors cover the login flag, token,
 * username, nickname, password, email and head URL. Each one first calls getSourceType and picks a
 * dy_ or zq_ key from the result, so the stored source_type decides which account every later read
 * or write touches. Every setter writes through one shared Editor and commits at once. logout
 * clears the current platform's keys in a single commit. On the dy_ path it also clears and
 * re-saves UserInfoManger's user info.
 */
package cn.jalreza.live.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeStyle;

import tv.douyu.control.api.UserInfoManger;

public class AppConfig {

    /**
     * The Editor is created once and shared by all setters. Each setter commits right after its
     * put, so no change is left waiting on the editor between calls.
     */
    private AppConfig(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Only the first call's context is used; later calls return the cached instance and ignore
     * their argument. The context itself is not stored, only the preferences opened from it.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null)
            instance = new AppConfig(context);
        return instance;
    }

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private final String prefsName = "Config";
    private static AppConfig instance = null;


    /**
     * 视频播放参数
     */
    public int getScreenLight() {
        // Returns 8 when the key has never been written. The stored value is returned as is, with
        // no range check.
        return prefs.getInt("videoview_screenlight", 8);
    }

    public void setScreenLight(int mScreenLight) {
        editor.putInt("videoview_screenlight", mScreenLight);
        editor.commit();
    }

    public int getVolumeNum() {
        // Returns 5 when unset, also without a range check.
        return prefs.getInt("videoview_volumenum", 5);
    }

    public void setVolumeNum(int mVolumeNum) {
        editor.putInt("videoview_volumenum", mVolumeNum);
        editor.commit();
    }

    /**
     * 登录状态，按当前平台分别保存
     */
    public boolean isLogin() {
        // The key is chosen at call time from getSourceType. With source_type 1 this reads
        // zq_islogin; with 0 or any other stored number it reads dy_islogin. A missing key reads
        // as false.
        boolean islogin;
        switch (getSourceType()) {
            case DOUYU:
                islogin = prefs.getBoolean("dy_islogin", false);
                break;
            case ZHANQI:
                islogin = prefs.getBoolean("zq_islogin", false);
                break;
            default:
                islogin = prefs.getBoolean("dy_islogin", false);
                break;
        }
        return islogin;
    }

    /**
     * Writes only the current platform's flag and leaves the other platform's login state
     * untouched. Call setSourceType first if the target platform differs from the stored one.
     */
    public void setLogin(boolean isLogin) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putBoolean("dy_islogin", isLogin).commit();
                break;
            case ZHANQI:
                editor.putBoolean("zq_islogin", isLogin).commit();
                break;
            default:
                editor.putBoolean("dy_islogin", isLogin).commit();
                break;
        }
    }

    /**
     * 皮肤
     */
    public ThemeStyle getTheme() {
        // An unset preference gives 5, which maps to PURPLE. A stored number outside 0 to 5, such
        // as 9, falls to the default branch and gives YELLOW.
        int type = prefs.getInt("theme_type", 5);
        ThemeStyle themeType;
        switch (type) {
            case 0:
                themeType = ThemeStyle.WHITE;
                break;
            case 1:
                themeType = ThemeStyle.BLACK;
                break;
            case 2:
                themeType = ThemeStyle.RED;
                break;
            case 3:
                themeType = ThemeStyle.YELLOW;
                break;
            case 4:
                themeType = ThemeStyle.ORANGE;
                break;
            case 5:
                themeType = ThemeStyle.PURPLE;
                break;
            default:
                themeType = ThemeStyle.YELLOW;
                break;
        }
        return themeType;
    }

    public void setThemeType(int type) {//0 white 1 black 2 red 3 yellow 4 orange 5 purple
        editor.putInt("theme_type", type).commit();
    }
    /**
     * 账号信息，按当前平台分别保存
     */
    public String getToken() {
        // A missing key yields an empty string, not null, so callers can't tell an unset token
        // from one stored as empty. The same holds for every string getter below.
        String token;
        switch (getSourceType()) {
            case DOUYU:
                token = prefs.getString("dy_token", "");
                break;
            case ZHANQI:
                token = prefs.getString("zq_token", "");
                break;
            default:
                token = prefs.getString("dy_token", "");
                break;
        }
        return token;
    }

    /**
     * SharedPreferences treats a null value here as removing the key. After that, getToken returns
     * the empty default again.
     */
    public void setToken(String token) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putString("dy_token", token).commit();
                break;
            case ZHANQI:
                editor.putString("zq_token", token).commit();
                break;
            default:
                editor.putString("dy_token", token).commit();
                break;
        }
    }

    public String getUsername() {
        String username;
        switch (getSourceType()) {
            case DOUYU:
                username = prefs.getString("dy_username", "");

                break;
            case ZHANQI:
                username = prefs.getString("zq_username", "");
                break;
            default:
                username = prefs.getString("dy_username", "");
                break;
        }
        return username;
    }

    public void setUsername(String username) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putString("dy_username", username).commit();
                break;
            case ZHANQI:
                editor.putString("zq_username", username).commit();
                break;
            default:
                editor.putString("dy_username", username).commit();
                break;
        }
    }

    public String getNickname() {
        String nickname;
        switch (getSourceType()) {
            case DOUYU:
                nickname = prefs.getString("dy_nickname", "");
                break;
            case ZHANQI:
                nickname = prefs.getString("zq_nickname", "");
                break;
            default:
                nickname = prefs.getString("dy_nickname", "");
                break;
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putString("dy_nickname", nickname).commit();
                break;
            case ZHANQI:
                editor.putString("zq_nickname", nickname).commit();
                break;
            default:
                editor.putString("dy_nickname", nickname).commit();
                break;
        }
    }

    public String getPassword() {
        String password;
        switch (getSourceType()) {
            case DOUYU:
                password = prefs.getString("dy_password", "");
                break;
            case ZHANQI:
                password = prefs.getString("zq_password", "");
                break;

            default:
                password = prefs.getString("dy_password", "");
                break;
        }
        return password;
    }

    public void setPassword(String password) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putString("dy_password", password).commit();
                break;
            case ZHANQI:
                editor.putString("zq_password", password).commit();
                break;
            default:
                editor.putString("dy_password", password).commit();
                break;
        }
    }

    public String getEmail() {
        String email;
        switch (getSourceType()) {
            case DOUYU:
                email = prefs.getString("dy_email", "");
                break;
            case ZHANQI:
                email = prefs.getString("zq_email", "");
                break;
            default:
                email = prefs.getString("dy_email", "");
                break;
        }
        return email;
    }

    public void setEmail(String email) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putString("dy_email", email).commit();
                break;
            case ZHANQI:
                editor.putString("zq_email", email).commit();
                break;
            default:
                editor.putString("dy_email", email).commit();
                break;
        }
    }

    /**
     * Follows the same per-platform rule as the token: zq_headurl when source_type is 1,
     * dy_headurl otherwise.
     */
    public String getHeadUrl() {
        String headurl;
        switch (getSourceType()) {
            case DOUYU:
                headurl = prefs.getString("dy_headurl", "");
                break;
            case ZHANQI:
                headurl = prefs.getString("zq_headurl", "");
                break;
            default:
                headurl = prefs.getString("dy_headurl", "");
                break;
        }
        return headurl;
    }

    public void setHeadUrl(String headurl) {
        switch (getSourceType()) {
            case DOUYU:
                editor.putString("dy_headurl", headurl).commit();
                break;
            case ZHANQI:
                editor.putString("zq_headurl", headurl).commit();
                break;
            default:
                editor.putString("dy_headurl", headurl).commit();
                break;
        }
    }

    public Platform getSourceType() {
        // The stored default 0 gives DOUYU, and only 1 maps to ZHANQI. Every other value, negative
        // or large, falls back to DOUYU. All the per-platform accessors in this class call this
        // method, so source_type is read from preferences on every access and never cached.
        int type = prefs.getInt("source_type", 0);
        Platform platform;
        switch (type) {
            case 0:
                platform = Platform.DOUYU;
                break;
            case 1:
                platform = Platform.ZHANQI;
                break;
            default:
                platform = Platform.DOUYU;
                break;
        }
        return platform;
    }

    public void setSourceType(int source_type) {//0 DOUYU, 1 ZHANQI
        // Any int is stored without checks, and getSourceType later reads anything other than 1 as
        // DOUYU. Changing this value redirects every later account read and write to the other key
        // set, without altering the data already stored.
        editor.putInt("source_type", source_type).commit();
    }

    /**
     * The platform is resolved once on entry, so only that platform's keys are cleared; the other
     * platform stays logged in.
     */
    public void logout() {
        switch (getSourceType()) {
            case DOUYU:
                // The flag and all six strings go in one chained edit with a single commit, so
                // they are written together. The empty strings equal the getters' defaults, so
                // afterwards each getter returns what it would on a fresh install.
                editor.putBoolean("dy_islogin", false).putString("dy_username", "").putString("dy_nickname", "")
                        .putString("dy_password", "").putString("dy_email", "").putString("dy_headurl", "")
                        .putString("dy_token", "").commit();
                // cleanuserInfo runs before saveUserinfo. The ZHANQI branch calls neither of them.
                UserInfoManger.getInstance().cleanuserInfo();
                UserInfoManger.getInstance().saveUserinfo();
                break;
            case ZHANQI:
                editor.putBoolean("zq_islogin", false).putString("zq_username", "").putString("zq_nickname", "")
                        .putString("zq_password", "").putString("zq_email", "").putString("zq_headurl", "")
                        .putString("zq_token", "").commit();
                break;
            default:
                // Same as the DOUYU branch: clears the dy_ keys and makes the two UserInfoManger
                // calls.
                editor.putBoolean("dy_islogin", false).putString("dy_username", "").putString("dy_nickname", "")
                        .putString("dy_password", "").putString("dy_email", "").putString("dy_headurl", "")
                        .putString("dy_token", "").commit();
                UserInfoManger.getInstance().cleanuserInfo();
                UserInfoManger.getInstance().saveUserinfo();
                break;
        }
    }
}
