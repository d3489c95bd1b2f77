/*
 * Persists a user's account fields to a properties file in the app's private files folder and
 * reads them back as a string map. saveUserInfo rewrites the whole file on each call, and
 * getTxtFileInfo copies every key the file holds, so after a save the map has the nine keys
 * written there. delFile removes any file in that folder by name.
 */
package tv.douyu.misc.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import tv.douyu.model.bean.UserBean;

/**
 * The logged-in user's info file ("userinfo.txt" in the app's files folder), one key=value a line.
 */
public class FileUtil {

    private static final String USER_INFO_FILE = "userinfo.txt";

    public static void saveUserInfo(Context context, UserBean user) {
        Properties info = new Properties();
        // Null fields are stored as empty strings, because Properties is a Hashtable and rejects
        // null values; a user with no email is written as "email=".
        info.setProperty("uid", valueOf(user.getUid()));
        info.setProperty("username", valueOf(user.getUsername()));
        info.setProperty("password", valueOf(user.getPwd()));
        info.setProperty("nickname", valueOf(user.getNickname()));
        info.setProperty("email", valueOf(user.getEmail()));
        info.setProperty("lastlogin", valueOf(user.getLastlogin()));
        info.setProperty("avatar", valueOf(user.getAvatar()));
        info.setProperty("token", valueOf(user.getToken()));
        info.setProperty("token_exp", String.valueOf(user.getToken_exp()));
        try {
            // The stream is opened without append, so it replaces the earlier file and one save
            // holds exactly one user.
            OutputStream out = new FileOutputStream(new File(context.getFilesDir(), USER_INFO_FILE));
            info.store(out, null);
            out.close();
        } catch (IOException e) {
            // A failed write is only printed; the caller gets no sign of it.
            e.printStackTrace();
        }
    }

    /**
     * The saved user info by key, or null when there is none.
     */
    public static Map<String, String> getTxtFileInfo(Context context) {
        File file = new File(context.getFilesDir(), USER_INFO_FILE);
        if (!file.exists()) {
            // A missing file and a failed read (below) both give null, so callers cannot tell the
            // two apart.
            return null;
        }
        Properties info = new Properties();
        try {
            InputStream in = new FileInputStream(file);
            info.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Values come back as stored, so a field that was null at save time reads as "" and not as
        // null.
        for (String key : info.stringPropertyNames()) {
            map.put(key, info.getProperty(key));
        }
        return map;
    }

    public static boolean delFile(Context context, String name) {
        // Resolved under the files folder; false when the file is absent or cannot be removed.
        return new File(context.getFilesDir(), name).delete();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
