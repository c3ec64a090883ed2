/*
 * Checks Checker's routing through the next started activity. On a plain device it opens
 * Showadactivity with a "hey" extra. Once the package manager reports the downloader package
 * installed, it opens MainActivity instead.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckerTest {

    @Test
    public void opensThePromotionUnlessTheDownloaderIsInstalled() {
        Intent next = shadowOf(Robolectric.setupActivity(Checker.class)).getNextStartedActivity();
        assertEquals(Showadactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hey", next.getStringExtra("hey"));

        PackageInfo downloader = new PackageInfo();
        downloader.packageName = "com.xhd.videodownloader";
        // installPackage changes only the shadow package manager, so the second Checker sees the
        // package without a real install.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloader);
        next = shadowOf(Robolectric.setupActivity(Checker.class)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
