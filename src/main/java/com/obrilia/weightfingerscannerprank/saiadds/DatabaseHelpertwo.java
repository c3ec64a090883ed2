/*
 * Opens the same file name and version as DatabaseHelper, so both classes work on one shared file
 * and whichever opens it first builds the tables. AdsTable opens the database through this class
 * for every read and write.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelpertwo extends SQLiteOpenHelper {


    static String DATABASENAME = "pixoplayads.db";
    static String sql;
    static int VERSION = 1;
    Context context;
    SQLiteDatabase db;
    static String TNAME;
    AdsTable AdTable;


    public DatabaseHelpertwo(Context context) {
        super(context, DATABASENAME, null, VERSION);

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            AdTable = new AdsTable();
            AdTable.onCreate(db);
        } catch (Exception e) {
            Log.e("test", "the table is not created" + e);
            e.printStackTrace();
        }
    }

    /**
     * SQLiteOpenHelper runs this only when VERSION is higher than the version stored in the file.
     * Errors here are logged and swallowed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TNAME);
            onCreate(db);
        } catch (Exception e) {
            e.printStackTrace();

            Log.e("table is not upgraded", "" + e);
        }
    }


}
