/*
 * Drives MainActivity with a seeded Constantsfull.listicona. Creation must start TimeService and
 * show one grid row per seeded ad, the scan button must open ResultActivity, and a back press must
 * open Onbackadds and finish. The run is repeated with an empty list to see the back-press flag
 * change from "0" to "1".
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obrilia.weightfingerscannerprank.saiadds.AppModelicon;
import com.obrilia.weightfingerscannerprank.saiadds.Constantsfull;
import com.obrilia.weightfingerscannerprank.saiadds.Onbackadds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheServiceScansAndShowsTheBackPromo() {
        // listicona is static and outlives each test, so it is cleared before one ad is seeded.
        Constantsfull.listicona.clear();
        Constantsfull.listicona.add(new AppModelicon("Photo Frames", "com.example.photoframes", "http://content.example/apps/photoframes", "http://content.example/add/ad1.png", "http://content.example/add/ad1_icon.png"));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(TimeService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        activity.findViewById(R.id.scan).performClick();
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Onbackadds.class.getName(), promo.getComponent().getClassName());
        assertEquals("0", promo.getStringExtra("string"));
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one has already finished; its grid is built
        // from the now empty list.
        Constantsfull.listicona.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("string"));
    }
}
