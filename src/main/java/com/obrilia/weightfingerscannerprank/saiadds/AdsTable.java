/*
 * Stores downloaded ads in three SQLite tables of one database, one each for full-page ads, ads
 * with both a full image and an icon, and native ads, and reads them back as model lists. Each
 * table has its own insert, count, read-all and delete-all method. Every one of those methods
 * opens the database through a fresh DatabaseHelpertwo and closes it before returning normally.
 * The download services write rows one ad at a time, while readers pull a whole table into memory.
 * onCreate builds the tables once, when the helper first creates the database file.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AdsTable {
    String TNAME = "AdsTable";

    String TICON = "AdsiconTable";

    String TNATIVE = "AdsnativeTable";

    String ImageUrl = "image_url";
    String ImageUrlnative = "image_urlnative";
    String ImageUrlicon = "image_urlicon";

    /**
     * As the insert methods fill them, the app_url column holds the app name, package_url holds
     * the package name and click_url holds the link opened on tap.
     */
    String appname = "app_url";
    String packagename = "package_url";
    String clickurl = "click_url";

    String ImageUrliconn = "image_url";
    String appnameicon = "app_url";
    String packagenameicon = "package_url";
    String clickurlicon = "click_url";

    /**
     * Every method below reassigns both fields. On normal return db has already been closed, so no
     * connection stays open between calls.
     */
    DatabaseHelpertwo dbhelper;
    SQLiteDatabase db;
    /**
     * This column order fixes the cursor indices used by GetAllAds: 0 is id, 1 the image, 2 the
     * name, 3 the package and 4 the link. id is an INTEGER PRIMARY KEY, so SQLite assigns it when
     * an insert leaves it out.
     */
    String sql = "CREATE TABLE IF NOT EXISTS " + TNAME + " (id INTEGER PRIMARY KEY, " + ImageUrl + " BLOB, " + appname
            + " text not null, " + packagename + " text not null, " + clickurl + " text not null);";

    /**
     * The icon table puts a second BLOB before the text columns, which shifts the indices: 1 is
     * the full image, 2 the icon, 3 the name, 4 the package and 5 the link.
     */
    String sqlicon = "CREATE TABLE IF NOT EXISTS " + TICON + " (id INTEGER PRIMARY KEY, " + ImageUrl + " BLOB, " + ImageUrlicon + " BLOB, "
            + appname + " text not null, " + packagename + " text not null, " + clickurl + " text not null);";

    String sqlnative = "CREATE TABLE IF NOT EXISTS " + TNATIVE + " (id INTEGER PRIMARY KEY, " + ImageUrl + " BLOB, "
            + appname + " text not null, " + packagename + " text not null, " + clickurl + " text not null);";


    /**
     * The helpers call this with the database being created. IF NOT EXISTS keeps a repeated run
     * from failing on tables that already exist.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);
        db.execSQL(sqlicon);
        db.execSQL(sqlnative);
    }

    /**
     * Writes one full-page ad. The id is left out, so every call adds a new row and identical ads
     * become separate rows. A null name, package or link breaks a not-null column, and
     * insertOrThrow then throws an SQLException to the caller.
     */
    public void Insert(Context context, AppModelFullpage appModel) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        // Utility.getBytes turns the bitmap into the BLOB value, and GetAllAds reverses this with
        // Utility.getPhoto.
        cv.put(ImageUrl, Utility.getBytes(appModel.getAppImage()));
        cv.put(appname, appModel.getAppName());
        cv.put(packagename, appModel.getAppPackage());
        cv.put(clickurl, appModel.getAppUrl());

        db.insertOrThrow(TNAME, null, cv);
        db.close();
    }


    /**
     * Works like Insert but targets the icon table, storing the full image and the icon as two
     * BLOBs through Utility2icon.
     */
    public void Inserticon(Context context, AppModelicon appModel) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(ImageUrl, Utility2icon.getBytes(appModel.getAppfullimage()));
        cv.put(ImageUrlicon, Utility2icon.getBytes(appModel.getAppImageicon()));
        cv.put(appname, appModel.getAppName());
        cv.put(packagename, appModel.getAppPackage());
        cv.put(clickurl, appModel.getAppUrl());

        db.insertOrThrow(TICON, null, cv);
        db.close();
    }
    /**
     * Works like Insert but targets the native table and uses Utility2native for the image bytes.
     */
    public void Insertnative(Context context, AppModelNative appModel) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(ImageUrl, Utility2native.getBytes(appModel.getAppImage()));
        cv.put(appname, appModel.getAppName());
        cv.put(packagename, appModel.getAppPackage());
        cv.put(clickurl, appModel.getAppUrl());

        db.insertOrThrow(TNATIVE, null, cv);
        db.close();
    }


    /**
     * Counts rows by loading the whole table into a cursor and reading its size. An empty table
     * gives 0.
     */
    public int Count(Context context) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getReadableDatabase();
        String sqlcount = "SELECT * FROM " + TNAME;

        Cursor cursor = db.rawQuery(sqlcount, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();


        return count;
    }

    public int Counticon(Context context) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getReadableDatabase();
        String sqlcount = "SELECT * FROM " + TICON;

        Cursor cursor = db.rawQuery(sqlcount, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();


        return count;
    }
    public int Countnative(Context context) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getReadableDatabase();
        String sqlcount = "SELECT * FROM " + TNATIVE;

        Cursor cursor = db.rawQuery(sqlcount, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();


        return count;
    }


    /**
     * Reads every full-page row into a new model and decodes the image BLOB back to a bitmap. On
     * an empty table moveToFirst returns false and the method returns an empty list. All bitmaps
     * are held in memory at once, so memory use grows with the table.
     */
    public ArrayList<AppModelFullpage> GetAllAds(Context context) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getReadableDatabase();
        ArrayList<AppModelFullpage> list = new ArrayList<>();

        String selectquerry = "SELECT * FROM " + TNAME;
        Cursor cursor = db.rawQuery(selectquerry, null);
        if (cursor != null && cursor.moveToFirst()) {


            do {
                AppModelFullpage appModel = new AppModelFullpage();
                appModel.setAppImage(Utility.getPhoto(cursor.getBlob(1)));
                appModel.setAppName(cursor.getString(2));
                appModel.setAppPackage(cursor.getString(3));
                appModel.setAppUrl(cursor.getString(4));

                list.add(appModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }


    public ArrayList<AppModelicon> GetAllAdsicon(Context context) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getReadableDatabase();
        ArrayList<AppModelicon> list = new ArrayList<>();

        String selectquerry = "SELECT * FROM " + TICON;
        Cursor cursor = db.rawQuery(selectquerry, null);
        if (cursor != null && cursor.moveToFirst()) {


            do {
                AppModelicon appModel = new AppModelicon();
                // These indices follow the icon table layout, which is one higher than the other
                // tables from the name column on.
                appModel.setAppfullimage(Utility2icon.getPhoto(cursor.getBlob(1)));
                appModel.setAppImageicon(Utility2icon.getPhoto(cursor.getBlob(2)));
                appModel.setAppName(cursor.getString(3));
                appModel.setAppPackage(cursor.getString(4));
                appModel.setAppUrl(cursor.getString(5));

                list.add(appModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<AppModelNative> GetAllAdsnative(Context context) {

        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getReadableDatabase();
        ArrayList<AppModelNative> list = new ArrayList<>();

        String selectquerry = "SELECT * FROM " + TNATIVE;
        Cursor cursor = db.rawQuery(selectquerry, null);
        if (cursor != null && cursor.moveToFirst()) {


            do {
                AppModelNative appModel = new AppModelNative();
                appModel.setAppImage(Utility2native.getPhoto(cursor.getBlob(1)));
                appModel.setAppName(cursor.getString(2));
                appModel.setAppPackage(cursor.getString(3));
                appModel.setAppUrl(cursor.getString(4));

                list.add(appModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }



    /**
     * Removes every row but keeps the table and its schema, so later inserts work without running
     * onCreate again.
     */
    public void deleteAllRecords(Context context) {
        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getWritableDatabase();

        db.delete(TNAME, null, null);
        db.close();
    }
    public void deleteAllRecordsicon(Context context) {
        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getWritableDatabase();

        db.delete(TICON, null, null);
        db.close();
    }
    public void deleteAllRecordsnative(Context context) {
        dbhelper = new DatabaseHelpertwo(context);
        db = dbhelper.getWritableDatabase();

        db.delete(TNATIVE, null, null);
        db.close();
    }

}
