/*
 * Exercises ResultActivity's three paths. Offline, it shows a weight at once and the retry image
 * returns home. Online, it hides the result behind a dialog until the interstitial fails, then
 * shows the weight and swaps the banner. Online with a stored referrer, it marks the referrer
 * sent. The helper fixes the shown form as digits followed by " kg", from 82 to 92.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    ResultActivity activity;

    /**
     * Cancels the activity's timer after every test that created one, so it cannot fire into the
     * next test.
     */
    @After
    public void stopTimer() {
        if (activity != null && activity.timer != null) {
            activity.timer.cancel();
        }
    }

    private void assertWeightShown() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hide).getVisibility());
        String weight = ((TextView) activity.findViewById(R.id.textView2)).getText().toString();
        assertTrue(weight, weight.matches("\\d+ kg"));
        // Splitting "87 kg" on the space gives "87", which parses to 87 and passes the range
        // check.
        int kg = Integer.parseInt(weight.split(" ")[0]);
        assertTrue(weight, kg >= 82 && kg <= 92);
    }

    @Test
    public void offlineShowsTheWeightAtOnceAndRetryGoesHome() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector report offline, which takes the immediate
        // path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(ResultActivity.class);
        assertWeightShown();

        activity.findViewById(R.id.imageView5).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineShowsTheWeightWhenTheInterstitialFails() throws Exception {
        // Created but not resumed, so the state before the interstitial answers can be inspected.
        activity = Robolectric.buildActivity(ResultActivity.class).create().get();
        assertEquals(View.GONE, activity.findViewById(R.id.hide).getVisibility());
        assertTrue(activity.dialog.isShowing());

        Wait.until(() -> activity.findViewById(R.id.hide).getVisibility() == View.VISIBLE);
        // One more idle runs anything posted with the visibility change before the other views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertWeightShown();
        assertEquals(null, activity.dialog);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startAppBanner).getVisibility());

        // The ten-second timer must not replace the shown weight later.
        View shown = activity.findViewById(R.id.textView2);
        // Forces the timer's count to its end, then waits over a second for a tick to happen.
        activity.elapsedSeconds = 10;
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, activity.findViewById(R.id.textView2));
    }

    @Test
    public void onlineReportsAStoredReferrer() throws Exception {
        final SharedPreferences reff = RuntimeEnvironment.getApplication().getSharedPreferences("REFF", Context.MODE_PRIVATE);
        // A referrer with send=false is what the install receiver leaves; commit writes
        // synchronously, so the activity reads it on creation.
        reff.edit().putString("referrer", "utm_source%3Dfriend").putBoolean("send", false).commit();
        activity = Robolectric.setupActivity(ResultActivity.class);
        Wait.until(() -> reff.getBoolean("send", false));
    }
}
