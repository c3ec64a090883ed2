/*
 * Round-trips one ad through each of AdsTable's three tables. A fresh table lists empty, and one
 * insert into each gives a count of one. The read-back models keep package, link and an image
 * decoded to the original 8-pixel width. The three delete calls bring every count back to zero.
 * The icon model carries two images, full and icon, and both come back.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTableTest {

    @Test
    public void insertsCountsListsAndClearsEachTable() {
        Application app = RuntimeEnvironment.getApplication();
        AdsTable adsTable = new AdsTable();
        // Robolectric gives each test a fresh application, so the database starts with no rows.
        assertTrue(adsTable.GetAllAds(app).isEmpty());
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        adsTable.Insert(app, new AppModelFullpage("Full", "com.example.full", "http://content.example/apps/full", image));
        adsTable.Inserticon(app, new AppModelicon("Icon", "com.example.icon", "http://content.example/apps/icon", image, image));
        adsTable.Insertnative(app, new AppModelNative("Native", "com.example.native", "http://content.example/apps/native", image));
        assertEquals(1, adsTable.Count(app));
        assertEquals(1, adsTable.Counticon(app));
        assertEquals(1, adsTable.Countnative(app));

        AppModelFullpage full = adsTable.GetAllAds(app).get(0);
        assertEquals("com.example.full", full.getAppPackage());
        assertEquals("http://content.example/apps/full", full.getAppUrl());
        // A width of 8 after the PNG round trip shows the blob decodes back to the same bitmap
        // size.
        assertEquals(8, full.getAppImage().getWidth());
        AppModelicon icon = adsTable.GetAllAdsicon(app).get(0);
        assertEquals("Icon", icon.getAppName());
        assertEquals("http://content.example/apps/icon", icon.getAppUrl());
        assertNotNull(icon.getAppfullimage());
        assertNotNull(icon.getAppImageicon());
        assertEquals("com.example.native", adsTable.GetAllAdsnative(app).get(0).getAppPackage());

        adsTable.deleteAllRecords(app);
        adsTable.deleteAllRecordsicon(app);
        adsTable.deleteAllRecordsnative(app);
        // Summing the three counts checks in one assertion that every table is empty.
        assertEquals(0, adsTable.Count(app) + adsTable.Counticon(app) + adsTable.Countnative(app));
        assertTrue(adsTable.GetAllAdsicon(app).isEmpty());
    }
}
