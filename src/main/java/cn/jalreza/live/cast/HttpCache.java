/*
 * Stores response bodies in an SQLite table keyed by a hash of the request key, and reads them
 * back. Reads and writes open the database through the shared HttpCacheHelper and close it before
 * returning. Every entry point ignores a null or empty key. The put overloads call one another in
 * a chain down to store.
 */
package cn.jalreza.live.cast;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class HttpCache {
    /**
     * Static and built from the context of the first getInstance call; contexts passed later are
     * not used.
     */
    private static HttpCacheHelper helper;
    private static HttpCache instance = null;

    private HttpCache() {

    }

    public static HttpCache getInstance(Context context) {
        if (instance == null) {
            instance = new HttpCache();
        }
        if (helper == null) {
            helper = new HttpCacheHelper(context, 1);
        }
        return instance;
    }

    /**
     * Returns the DATA of the first matching row. It returns an empty string when the key is null
     * or empty, nothing matches, or the query throws.
     */
    public String getCache(String key) {
        if (key == null || "".equals(key)) {
            return "";
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        if (db != null) {
            try {
                // Hashed the same way as in store, so a lookup finds what store wrote for the same
                // raw key.
                key  = Md5Util.md5Utf8(key);
                String selection = "KEY=?";
                // An empty column array selects every column, including DATA.
                final Cursor cursor = db.query("TABLE_HTTP",new String[] {},
                        selection, new String[]{key}, null, null, null);
                while (cursor.moveToNext()) {
                     String data = cursor.getString(cursor.getColumnIndex("DATA"));
                     cursor.close();
                     return data;
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (final Exception ex) {
                return "";
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return "";
    }

    public void clear() {
        // Removes every cached row in one delete, then closes the database.
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {
            db.delete("TABLE_HTTP", null, null);
            db.close();
        }
    }

    /**
     * put, putWithHeader and putWithContent each repeat the key check. In turn they pass empty
     * strings for header, content and type before reaching store.
     */
    public void put(final String key, final String data, final boolean isSuccess) {
        if (key == null || "".equals(key)) {
            return;
        }
        putWithHeader(key, data, isSuccess, "");
    }

    public void putWithHeader(final String key, final String data,
            final boolean isSuccess, final String header) {
        if (key == null || "".equals(key)) {
            return;
        }
        putWithContent(key, data, isSuccess, header, "");
    }

    public void putWithContent(final String key, final String data,
            final boolean isSuccess, final String header, final String content) {
        if (key == null || "".equals(key)) {
            return;
        }
        store(key, data, isSuccess, header, content, "");
    }

    public void store(String key, final String data,
            final boolean isSuccess, final String header, final String content,
            String type) {
        if (key == null || "".equals(key)) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {
            // Any exception in this block abandons the write without a report, and the finally
            // block closes the database either way.
            try {
                // Only the hash is written to KEY; the raw key is never stored.
                key  = Md5Util.md5Utf8(key);
                final long updateTime = System.currentTimeMillis();
                String selection = "KEY=?";
                final Cursor cursor = db.query("TABLE_HTTP",
                        new String[] {}, selection,
                        new String[] {
                                key
                        }, null, null, null);
                // If any row matches, the write updates it in place instead of inserting a second
                // row for the same key.
                boolean isCached = false;
                while (cursor.moveToNext()) {
                    isCached = true;
                }
                final ContentValues values = new ContentValues();
                values.put("KEY", key);
                values.put("HEADER", header);
                values.put("CONTENT", content);
                values.put("TYPE", type);
                // The time of this write in milliseconds since the epoch, refreshed on every
                // update.
                values.put("TIME", updateTime);
                values.put("DATA", data);
                values.put("RESULT", isSuccess);
                values.put("EXTEND", "");
                if (isCached) {
                    db.update("TABLE_HTTP", values, "KEY=?", new String[] {key});
                } else {
                    db.insert("TABLE_HTTP", null, values);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (final Exception ex) {
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }
}
