/*
 * Robolectric test for the Onbackadds screen, which shows one ad from a static list chosen by the
 * "string" extra and keeps its position as a string under "name" in the contacts preferences. The
 * tap helper clicks the ad and expects a view intent for the ad's link, followed by a relaunch of
 * Onbackadds. Each test steps through a list by reopening the screen, then checks that closing or
 * pressing back stores "0" again and finishes the screen.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;

import com.obrilia.weightfingerscannerprank.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnbackaddsTest {

    SharedPreferences contacts;

    @Before
    public void setUp() {
        contacts = RuntimeEnvironment.getApplication().getSharedPreferences("contacts", Context.MODE_PRIVATE);
        // The lists are static and outlive a single test, so they are cleared before refilling to
        // keep earlier entries from shifting the indexes.
        Constantsfull.listicona.clear();
        Constantsfull.listicona.add(new AppModelicon("A", "com.example.a", "http://content.example/apps/a", "http://content.example/add/ad1.png", null));
        Constantsfull.listicona.add(new AppModelicon("B", "com.example.b", "http://content.example/apps/b", "http://content.example/add/ad2.png", null));
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Constantsfull.listiconadb.clear();
        Constantsfull.listiconadb.add(new AppModelicon("C", "com.example.c", "http://content.example/apps/c", image, image));
        Constantsfull.listiconadb.add(new AppModelicon("D", "com.example.d", "http://content.example/apps/d", image, image));
    }

    private Onbackadds open(String string) {
        return Robolectric.buildActivity(Onbackadds.class, new Intent(RuntimeEnvironment.getApplication(), Onbackadds.class).putExtra("string", string)).setup().get();
    }

    /** Taps the ad and returns the URL it opens, after the screen has restarted itself. */
    private String tap(Onbackadds activity) {
        activity.findViewById(R.id.clickone).performClick();
        // The main looper is advanced 200 ms before started activities are read, so launches
        // posted within that window have already happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Started intents are read in launch order: the ad's view intent must come first and the
        // relaunch second.
        Intent view = shadowOf(activity).getNextStartedActivity();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Onbackadds.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void showsTheStoredIndexAndMovesOnWrappingOnClose() {
        assertEquals("http://content.example/apps/a", tap(open("0")));
        Onbackadds activity = open("0");
        assertEquals("http://content.example/apps/b", tap(activity));
        // After two taps the stored index is 2, equal to the list's size, and it has not wrapped
        // yet.
        assertEquals("2", contacts.getString("name", null));

        activity.findViewById(R.id.closeapp).performClick();
        assertEquals("0", contacts.getString("name", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readsTheCachedListForOneAndResetsAnIndexPastItsEnd() {
        // Seeding 5, past the end of the two-entry cached list, exercises the reset: C at index 0
        // is shown, and the index then becomes 1.
        contacts.edit().putString("name", "5").commit();
        assertEquals("http://content.example/apps/c", tap(open("1")));
        assertEquals("1", contacts.getString("name", null));
        Onbackadds activity = open("1");
        assertEquals("http://content.example/apps/d", tap(activity));

        activity.onBackPressed();
        assertEquals("0", contacts.getString("name", null));
        assertTrue(activity.isFinishing());
    }
}
