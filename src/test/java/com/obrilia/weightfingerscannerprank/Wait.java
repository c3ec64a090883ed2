/*
 * Polls a condition for up to fifteen seconds, idling Robolectric's main looper before each check
 * so callbacks posted from other threads run; it fails the test on timeout.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until work from other threads (network, services) makes the condition hold. */
public class Wait {
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The short sleep between polls gives the other threads time to progress.
            Thread.sleep(50);
        }
    }
}
