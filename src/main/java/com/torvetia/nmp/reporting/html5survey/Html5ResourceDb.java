package com.torvetia.nmp.reporting.html5survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvetia.nmp.util.Log;

/**
 * Records which url of the HTML5 cache was unpacked into which folder
 */
public class Html5ResourceDb extends SQLiteOpenHelper {

    Html5ResourceDb(Context context) {
        super(context, "html5Resource.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE resource (url TEXT PRIMARY KEY, path TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j) {
        db.execSQL("DROP TABLE IF EXISTS resource");
        onCreate(db);
    }

    /**
     * store the folder a url was unpacked into, replacing an earlier entry for the url
     * @param url the address the zip came from
     * @param path the folder it was unpacked into
     */
    public synchronized void addResource(String url, String path) {
        ContentValues cvs = new ContentValues();
        cvs.put("url", url);
        cvs.put("path", path);
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.insertWithOnConflict("resource", null, cvs, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
        } catch (SQLiteException e) {
            Log.w("Html5 failed to add resource:" + url);
        }
    }
}
