/*
 * Checks install-referrer broadcast handling through the "REFF" preferences file. A broadcast with
 * no referrer extra leaves the file empty. One with a referrer stores the raw string together with
 * a false "send" flag.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInstallReceiverTest {

    @Test
    public void storesAReferrerAndIgnoresABroadcastWithout() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences reff = app.getSharedPreferences("REFF", Context.MODE_PRIVATE);
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reff.getAll().isEmpty());

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dfriend"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source%3Dfriend", reff.getString("referrer", null));
        // A default of true makes this prove that false was actually written, not merely absent.
        assertFalse(reff.getBoolean("send", true));
    }
}
