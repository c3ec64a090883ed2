/*
 * Opens the SQLite file that holds the ad tables at version 1 and builds all three tables through
 * AdsTable when the file is first created. SQLiteOpenHelper calls onCreate only when the file does
 * not yet exist.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    static String DATABASENAME = "pixoplayads.db";
    static String sql;
    static int VERSION = 1;
    Context context;
    SQLiteDatabase db;
    static String TNAME;
    AdsTable AdTable;

    public DatabaseHelper(Context context) {
        super(context, DATABASENAME, null, VERSION);

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any SQL error is logged and swallowed, so opening the database still succeeds even
        // without the tables.
        try {
            AdTable = new AdsTable();
            AdTable.onCreate(db);
        } catch (Exception e) {
            Log.e("test", "the table is not created" + e);
            e.printStackTrace();
        }
    }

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
