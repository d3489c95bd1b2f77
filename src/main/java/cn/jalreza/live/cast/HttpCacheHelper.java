/*
 * Opens the db_http SQLite database and creates its single table, TABLE_HTTP, on first use.
 * HttpCache passes version 1.
 */
package cn.jalreza.live.cast;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HttpCacheHelper extends SQLiteOpenHelper {
    public HttpCacheHelper(Context context, int version) {
        super(context, "db_http", null, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // MAIN_KEY is an autoincrement row id, and lookups go by KEY, which holds the hashed
        // request key. IF NOT EXISTS leaves an existing table untouched.
        final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + "TABLE_HTTP(MAIN_KEY INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " KEY VARCHAR(50) NOT NULL, " + "TYPE VARCHAR(10), "
                + "TIME VARCHAR(30), "
                + "RESULT BOOLEAN, "
                + "HEADER TEXT, "
                + "CONTENT TEXT, "
                + "DATA TEXT, "
                + "EXTEND TEXT"
                + ")";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVs, final int newVs) {

    }
}
