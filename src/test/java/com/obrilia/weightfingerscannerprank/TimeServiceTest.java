/*
 * Starts TimeService under Robolectric and polls DBhelper's table until it holds two rows. It then
 * checks the first row's name, link and install text, and that both image blobs are present.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeServiceTest {

    @Test
    public void storesOneRowPerDetailsEntryWhenSwitchedOn() throws Exception {
        Robolectric.setupService(TimeService.class);
        // A separate helper on the same database file sees the rows the service wrote.
        final SQLiteDatabase db = new DBhelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Wait.until(() -> count(db) == 2);
        Cursor cursor = db.rawQuery("SELECT name, link, install, image, background FROM " + DBhelper.TNAME + " ORDER BY id", null);
        cursor.moveToFirst();
        assertEquals("Photo Frames", cursor.getString(0));
        assertEquals("com.example.photoframes", cursor.getString(1));
        // trim makes the check ignore whitespace around the stored value.
        assertEquals("http://content.example/apps/install", cursor.getString(2).trim());
        assertNotNull(cursor.getBlob(3));
        assertNotNull(cursor.getBlob(4));
        cursor.close();
    }

    /**
     * A fresh query on each poll sees rows added since the last one.
     */
    private static int count(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT id FROM " + DBhelper.TNAME, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
