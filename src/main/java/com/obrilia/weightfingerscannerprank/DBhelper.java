/*
 * Keeps ad details in one SQLite table. The helper creates the table the first time the database
 * opens. open() must run before insertEmpDetails, which turns an Employee into a row and its two
 * bitmaps into PNG blobs through Utility.
 */
package com.obrilia.weightfingerscannerprank;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import com.obrilia.weightfingerscannerprank.saiadds.Utility;

/**
 * Stores the ad details that TimeService fetches, one Employee a row. A missing bitmap is stored
 * as null.
 */
public class DBhelper extends SQLiteOpenHelper {

    static String DATABASENAME = "details.db";
    static String TNAME = "details";
    static int VERSION = 1;
    /**
     * Null until open() runs; insertEmpDetails writes through it, so open() has to come first.
     */
    SQLiteDatabase db;

    public DBhelper(Context context) {
        super(context, DATABASENAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert, and ordering by id gives
        // insertion order.
        db.execSQL("CREATE TABLE " + TNAME + " (id INTEGER PRIMARY KEY, name TEXT, description TEXT, link TEXT, "
                + "install TEXT, size TEXT, image BLOB, background BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public void insertEmpDetails(Employee employee) {
        ContentValues cv = new ContentValues();
        cv.put("name", employee.getName());
        cv.put("description", employee.getDesc());
        cv.put("link", employee.getLINK());
        cv.put("install", employee.getInstall());
        cv.put("size", employee.getSize());
        cv.put("image", getBytes(employee.getBitmap()));
        cv.put("background", getBytes(employee.getBg1()));
        // id is never put, so SQLite numbers each new row itself.
        db.insert(TNAME, null, cv);
    }

    private static byte[] getBytes(Bitmap bitmap) {
        return bitmap == null ? null : Utility.getBytes(bitmap);
    }
}
