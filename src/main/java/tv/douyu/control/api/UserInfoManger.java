/*
 * Keeps the logged-in user's details in the private "Config" SharedPreferences of the application
 * context, through one lazily created instance. saveUserinfo copies fields read by FileUtil from a
 * text file into those preferences and sets an in-memory flag; isLogin and isTimeOut depend on
 * that flag and on the saved uid and token_exp. The generic getters and setters read and write
 * single keys in the same file, and cleanuserInfo blanks the credentials and deletes userinfo.txt.
 */
package tv.douyu.control.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

import tv.douyu.base.SoraApplication;
import tv.douyu.misc.util.FileUtil;

public class UserInfoManger {

    private Context mContext;
    private static UserInfoManger mUserInfomanager = null;
    /**
     * Set only by saveUserinfo and never reset, not even by cleanuserInfo; while it is false,
     * isLogin reports false whatever the preferences hold.
     */
    private boolean mIsSaveOperation = false;


    private UserInfoManger(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Created on the first call, bound to the SoraApplication instance, and reused afterwards.
     */
    public static UserInfoManger getInstance() {
        if (mUserInfomanager == null) {
            mUserInfomanager = new UserInfoManger(SoraApplication.getInstance());
        }
        return mUserInfomanager;
    }


    public Boolean isTimeOut() {
        if (!isLogin()) {
            return true;
        } else {
            long timeout = getContext().getSharedPreferences("Config", Context.MODE_PRIVATE)
                    .getLong("token_exp", 0);
            // token_exp is in seconds; with now at 1,000,000 s the limit is 913,600, so a
            // token_exp of 913,600 counts as timed out and 913,601 does not.
            return timeout <= System.currentTimeMillis() / 1000  - 86400 ;
        }
    }

    public boolean isLogin() {
        boolean isLogin = false;
        if (mIsSaveOperation) {
            String uid = getContext().getSharedPreferences("Config", Context.MODE_PRIVATE)
                    .getString("uid", "");
            if ("".equals(uid)) {
                Log.e("UserBean", "user is not login or login info be clean!");
            } else {
                isLogin = true;
            }
        }
        return isLogin;
    }

    public void saveUserinfo() {
        Map<String, String> userinfo = FileUtil.getTxtFileInfo(getContext());
        if (userinfo != null) {
            mIsSaveOperation = true;
            SharedPreferences.Editor editor = getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit();
            // The text file's "password" entry is stored under "pwd"; if token_exp is absent or
            // not a number, parseLong throws before commit, so nothing is written, but the flag is
            // already true.
            editor.putString("uid", userinfo.get("uid"))
                    .putString("pwd", userinfo.get("password"))
                    .putString("username", userinfo.get("username"))
                    .putString("nickname", userinfo.get("nickname"))
                    .putString("email", userinfo.get("email"))
                    .putString("lastlogin", userinfo.get("lastlogin"))
                    .putString("avatar", userinfo.get("avatar"))
                    .putString("token", userinfo.get("token"))
                    .putLong("token_exp", Long.parseLong(userinfo.get("token_exp")));
            editor.commit();
        }
    }

    public String getUserInfoElemS(String key) {
        String val = getContext().getSharedPreferences("Config", Context.MODE_PRIVATE)
                .getString(key, "");
        return val;
    }


    public long getUserInfoElemL(String key) {
        long val = getContext().getSharedPreferences("Config", Context.MODE_PRIVATE)
                .getLong(key, 0);
        return val;
    }

    public void setUserInfoElemS(String key, String value) {
        getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    public void setUserInfoElemL(String key, long value) {
        getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
                .putLong(key, value).commit();
    }

    public void cleanuserInfo() {
        getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
                .putString("uid", "").putString("pwd", "").putString("token", "").commit();
        FileUtil.delFile(getContext(), "userinfo.txt");
    }

    private Context getContext() {
        return mContext;
    }


}
