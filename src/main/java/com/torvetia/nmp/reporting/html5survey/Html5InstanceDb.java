package com.torvetia.nmp.reporting.html5survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvetia.nmp.util.Log;

/**
 * class to provide persistent state storage for html5 surveys
 */
public class Html5InstanceDb extends SQLiteOpenHelper {

    /**
     * create an object to read and write to the Html database
     * @param context the context to be used for the db
     */
    Html5InstanceDb(Context context){
        // Version 1. Raising it runs onUpgrade, which drops every stored instance.
        super(context, "html5Instance.db",null, 1);
    }

    /**
     * build the values to be loaded into a row of the named table, and return them in a ContentValues object
     * @param instance the instance id to be added to the row
     * @param key the key will be used as the key column value
     * @param value the value will be used as the value column value
     * @return the ContentValues for the row to be added
     */
    private ContentValues buildValues(long instance, String key, String value) {
        ContentValues cvs = new ContentValues();
        // These keys must match the column names in createTables.
        cvs.put("instance", instance);
        cvs.put("key", key);
        cvs.put("value", value);
        return cvs;
    }

    /**
     * read the value for a named table, instance, and key from the database
     * @param table the name of the table that will be queried
     * @param instance the instance identifier
     * @param key the id of the item to be read
     * @return the value that was read, or null if the value was not found
     */
    private String readValue(String table, long instance, String key) {
        // Returns null when there is no row, on an SQLiteException, and also when the stored value
        // is itself null. Only the first matching row is used. The database is closed after every
        // read.
        Log.d("Html5 reading:" + key + " from:" + table + " for:" + instance );

        String value = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(table,
                    new String[]{"instance", "key", "value"},
                    "instance=? AND key=?",
                    new String[]{Long.toString(instance), key},
                    null, null, null);

            if (cursor != null) {
                Log.d("Html5 cursor count is:" + cursor.getCount());
                if (cursor.moveToFirst()) {
                    value = cursor.getString(2);
                    Log.d("cursor 0:" + cursor.getString(0) + " 1:" + cursor.getString(1) + " 2:" + cursor.getString(2));
                    Log.d("Html5 found:" + value + " for:" + key);
                }
                cursor.close();
            }
            db.close();
        } catch (SQLiteException ex) {
            Log.w( "Html5Survey failed to find value for:" + key );
        }

        return value;
    }

    /**
     * create the tables used by this db implementation. Called either when database is created, or
     * when it is upgraded from a previous version
     * @param db the db to be initialized
     */
    private void createTables(SQLiteDatabase db) {
        // metadata and responses have no unique constraint on (instance, key). One row per key
        // depends entirely on writeValue reading before it writes. AUTOINCREMENT starts ids at 1
        // and never reuses a deleted id, so a real token is never -2.
        db.execSQL("CREATE TABLE instance (instance INTEGER PRIMARY KEY AUTOINCREMENT ); ");
        db.execSQL("CREATE TABLE metadata (instance INTEGER, key TEXT, value TEXT);");
        db.execSQL("CREATE TABLE responses (instance INTEGER, key TEXT, value TEXT);");
    }

    /**
     * update a single key, value in the table for an instance.
     * @param table the table to store the value in
     * @param instance the instance identifier
     * @param key the item id
     * @param value the value
     */
    private void writeValue(String table, long instance, String key, String value) {
        ContentValues metaDataValues = buildValues(instance, key, value);

        // An existing row is updated directly when this returns non-null. A row holding a null value
        // reads as absent, so it is updated if it exists and a new row is inserted only otherwise.
        String oldValue = readValue(table, instance, key);

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (oldValue != null) {
                Log.d("Html5 updating " + table + ":" + key + " to:" + value + " for:" + instance);
                db.update(table,
                        metaDataValues,
                        "instance=? AND key=?",
                        new String[]{Long.toString(instance), key});
            } else {
                Log.d("Html5 setting " + table + ":" + key + " to:" + value + " for:" + instance);
                if (db.update(table, metaDataValues, "instance=? AND key=?",
                        new String[]{Long.toString(instance), key}) == 0) {
                    db.insert(table, null, metaDataValues);
                }
            }
            db.close();
        } catch (SQLiteException e) {
            Log.w( "failed to set value for:" + key );
        }
    }

    /**
     * drop the table used by this db implementation. Called before upgrading the version of this db scaffolding.
     * @param db the db to update tables on
     */
    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS instance");
        db.execSQL("DROP TABLE IF EXISTS metadata");
        db.execSQL("DROP TABLE IF EXISTS responses");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j) {
        // Every stored instance is discarded on upgrade, whatever the old and new versions are.
        dropTables(db);
        Log.d( "onUpgrade" );
        createTables(db);
    }

    /**
     * get value for metadata
     * @param instance the instance identifier
     * @param key the id of metadata
     * @return the metadata value
     */
    public synchronized String getMetaData(long instance, String key) {
        return readValue( "metadata", instance, key );
    }

    /**
     * get the value for stored response data
     * @param instance the instance identifier
     * @param key the id of the response
     * @return the response data
     */
    public synchronized String getResponseData(long instance, String key) {
        return readValue( "responses", instance, key );
    }

    /**
     * update a single metadata value in the table for an instance.
     * @param instance the instance id
     * @param key the metaData key
     * @param value the metaData value
     */
    public synchronized void setMetaData(long instance, String key, String value) {
        // A -2 token and a null key are rejected. A null value is allowed and stored.
        if ( instance != -2L && key != null ) {
            writeValue("metadata", instance, key, value);
        } else {
            Log.d( "Html5 MetaData bad null instance:" + instance + " key:" + key );
        }
    }

    /**
     * get a list of all instance ids stored in this db
     * @return an array of all the instance ids
     */
    public synchronized long[] getInstanceIds() {
        // Returns an empty array when there are no rows, and null on an SQLiteException.
        long[] ids = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("instance",
                    new String[]{"instance"},
                    null, null, null, null, null);
            if (cursor != null) {
                int count = cursor.getCount();
                ids = new long[count];
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    ids[i] = cursor.getLong(0);
                }
                cursor.close();
            }   db.close();
        } catch (SQLiteException e) {
            Log.w( "Html5Survey unable to get instances from db" );
        }
        return ids;
    }

    /**
     * remove all data related to an instance
     * @param instance the instance identifier
     */
    public synchronized void deleteInstance(long instance)  {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String inst = Long.toString(instance);
            // Child rows are deleted before the instance row, all by the same token.
            db.delete("responses", "instance=?", new String[]{inst});
            db.delete("metadata", "instance=?", new String[]{inst});
            db.delete("instance", "instance=?", new String[]{inst});
            db.close();
        } catch (SQLiteException e) {
            Log.w( "failed to delete instance:" + instance );
        }
    }

    /**
     * get a list of all response keys for a single instance
     * @param instance the instance identifier
     * @return an array of all the response keys for the instance
     */
    public synchronized String[] getResponseKeys(long instance) {
        // Returns null on an SQLiteException. Keys come back in cursor order.
        String[] values = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("responses",
                    new String[]{"instance", "key"},
                    "instance=?", new String[]{Long.toString(instance)},
                    null, null, null);
            if (cursor != null) {

                int count = cursor.getCount();
                values = new String[count];
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    values[i] = (cursor.getString(1));
                }
                cursor.close();
            }
            db.close();
        } catch (SQLiteException e) {
            Log.w( "Unable to read response keys for Html5Survey" );
        }

        return values;
    }

    /**
     * create a new instance, and return a unique identifier
     * @return the instance identifier, or -2 if it could not be created
     */
    public synchronized long createInstance() {
        long token = -2L;
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("INSERT INTO instance DEFAULT VALUES;");
            // last_insert_rowid is per connection, so it has to be queried on this same handle
            // before it is closed.
            Cursor cursor = db.rawQuery("SELECT last_insert_rowid()", null);
            if ( cursor != null ) {
                cursor.moveToFirst();
                token = cursor.getLong(0);
                cursor.close();
            }
            db.close();
        } catch (SQLiteException e) {
            Log.w( "failed to create new instance" );
        }
        return token;
    }

    /**
     * save a response value for an instance
     * @param instance the instance identifier
     * @param key the response key
     * @param value the response data
     */
    public synchronized void setResponseData(long instance, String key, String value) {
        if ( instance != -2L && key != null ) {
            writeValue("responses", instance, key, value);
        } else {
            Log.d( "Html5 Response bad null instance:" + instance + " key:" + key );
        }
    }


}
