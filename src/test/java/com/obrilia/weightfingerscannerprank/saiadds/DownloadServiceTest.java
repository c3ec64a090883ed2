/*
 * Robolectric test that starts the full-page, icon and native download services, each with a
 * two-entry ad list in its start intent, and then checks what AdsTable counts for each kind. Every
 * list pairs a Photo Frames entry whose image URLs all name real files under ADD with an entry
 * that points at missing.png or at a second ad image. The full-page and icon tables are each
 * expected to end with only Photo Frames, while both native entries are kept. The test waits for
 * all three counts together, then pauses before asserting, so that a late extra row would still be
 * caught.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.obrilia.weightfingerscannerprank.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    static final String ADD = "http://content.example/add/";

    @Test
    public void storesEachAdWhoseImagesLoadAndSkipsTheRest() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final AdsTable adsTable = new AdsTable();
        ArrayList<AppModelFullpage> full = new ArrayList<>(Arrays.asList(
                new AppModelFullpage("Photo Frames", "com.example.photoframes", "http://content.example/apps/photoframes", ADD + "ad1.png"),
                new AppModelFullpage("Gone", "com.example.gone", "http://content.example/apps/gone", ADD + "missing.png")));
        // In the second icon entry only the icon URL is missing.png and its ad image is fine, so
        // the icon count of 1 expected below means a failed icon alone keeps an entry out.
        ArrayList<AppModelicon> icons = new ArrayList<>(Arrays.asList(
                new AppModelicon("Photo Frames", "com.example.photoframes", "http://content.example/apps/photoframes", ADD + "ad1.png", ADD + "ad1_icon.png"),
                new AppModelicon("No Icon", "com.example.noicon", "http://content.example/apps/noicon", ADD + "ad2.png", ADD + "missing.png")));
        ArrayList<AppModelNative> natives = new ArrayList<>(Arrays.asList(
                new AppModelNative("Photo Frames", "com.example.photoframes", "http://content.example/apps/photoframes", ADD + "ad1.png"),
                new AppModelNative("Voice Changer", "com.example.voicechanger", "http://content.example/apps/voicechanger", ADD + "ad2.png")));

        Robolectric.buildService(DownloadService.class, new Intent().putExtra("image_urls", full)).create().startCommand(0, 1);
        Robolectric.buildService(DownloadServiceicon.class, new Intent().putExtra("image_urls", icons)).create().startCommand(0, 2);
        // The native service reads its list under its own extra key, image_urls_native, while the
        // other two services share image_urls.
        Robolectric.buildService(DownloadServicenative.class, new Intent().putExtra("image_urls_native", natives)).create().startCommand(0, 3);

        Wait.until(() -> adsTable.Countnative(app) == 2 && adsTable.Count(app) == 1 && adsTable.Counticon(app) == 1);
        // This pause comes after the counts first match and gives any late, unwanted insert time
        // to land, so the count checks below would see it.
        Thread.sleep(500);
        assertEquals("Photo Frames", adsTable.GetAllAds(app).get(0).getAppName());
        assertEquals("Photo Frames", adsTable.GetAllAdsicon(app).get(0).getAppName());
        assertEquals(1, adsTable.Count(app));
        assertEquals(1, adsTable.Counticon(app));
    }
}
