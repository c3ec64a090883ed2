/*
 * Covers both of Showadactivity's sources. With the feed reachable, it expects two ads in each
 * list and the three download services started in order, each with a two-entry list under its
 * extra key. It also checks that tapping the first full-page row views that app's link and that
 * the start button goes home. With the feed blocked, it seeds one full-page and one icon row and
 * expects the cache adapters and lists.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.obrilia.weightfingerscannerprank.saiadds.AdsTable;
import com.obrilia.weightfingerscannerprank.saiadds.AppModelFullpage;
import com.obrilia.weightfingerscannerprank.saiadds.AppModelicon;
import com.obrilia.weightfingerscannerprank.saiadds.Constantsfull;
import com.obrilia.weightfingerscannerprank.saiadds.DownloadService;
import com.obrilia.weightfingerscannerprank.saiadds.DownloadServiceicon;
import com.obrilia.weightfingerscannerprank.saiadds.DownloadServicenative;
import com.obrilia.weightfingerscannerprank.saiadds.ImageFullPageAdapter;
import com.obrilia.weightfingerscannerprank.saiadds.ImageIconDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowadactivityTest {

    @Test
    public void showsTheFeedAndCachesItThroughTheDownloadServices() throws Exception {
        Showadactivity activity = Robolectric.setupActivity(Showadactivity.class);
        final RecyclerView fullpage = activity.findViewById(R.id.fullpagelist);
        final RecyclerView icons = activity.findViewById(R.id.iconlist);
        // Waits for laid-out rows, not just an adapter, because the click below needs a child
        // view.
        Wait.until(() -> fullpage.getChildCount() > 0);
        assertTrue(fullpage.getAdapter() instanceof ImageFullPageAdapter);
        assertEquals(2, fullpage.getAdapter().getItemCount());
        assertEquals(2, icons.getAdapter().getItemCount());

        // getNextStartedService returns services in start order, which must match the order
        // showFeed starts them.
        Class<?>[] services = {DownloadService.class, DownloadServiceicon.class, DownloadServicenative.class};
        for (Class<?> service : services) {
            Intent started = shadowOf(activity).getNextStartedService();
            assertEquals(service.getName(), started.getComponent().getClassName());
            // The native service reads its list under a different key from the other two.
            assertEquals(2, ((List<?>) started.getExtras().get(service == DownloadServicenative.class ? "image_urls_native" : "image_urls")).size());
        }

        fullpage.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://content.example/apps/photoframes", view.getDataString());

        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheCachedAdsWhenTheFeedCantBeHad() throws Exception {
        // An 8x8 bitmap gives each table real image bytes to store and decode.
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new AdsTable().Insert(RuntimeEnvironment.getApplication(), new AppModelFullpage("Cached", "com.example.cached", "http://content.example/apps/cached", image));
        new AdsTable().Inserticon(RuntimeEnvironment.getApplication(), new AppModelicon("Cached", "com.example.cached", "http://content.example/apps/cached", image, image));
        // Pointing HTTP at a local proxy makes the feed request fail here, so the error listener
        // shows the cache.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        try {
            Showadactivity activity = Robolectric.setupActivity(Showadactivity.class);
            final RecyclerView icons = activity.findViewById(R.id.iconlist);
            // Waits only for an adapter, since that is enough to tell which path ran.
            Wait.until(() -> icons.getAdapter() != null);
            assertTrue(icons.getAdapter() instanceof ImageIconDbAdapter);
            assertEquals(1, icons.getAdapter().getItemCount());
            assertEquals("Cached", Constantsfull.listadb.get(0).getAppName());
            assertEquals(1, Constantsfull.listiconadb.size());
        } finally {
            // Cleared in finally so later tests in the same JVM reach the network normally.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
