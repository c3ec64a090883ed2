/*
 * Shows a random fake weight result, but first tries to show a full-screen interstitial ad behind
 * a "please wait" dialog. When a connection is found, onCreate may send a stored referrer once,
 * starts a one-second polling timer and requests the interstitial. With no connection, the result
 * is shown at once. The layout is set again after the ad is shown, fails, leaves the app or the
 * ten-second wait runs out, so IntializingWidgets runs several times and must rebind every view.
 * The timer callback, the ad listener and onDestroy share timer, dialog and hide, and each path
 * cancels and nulls the first two before leaving.
 */
package com.obrilia.weightfingerscannerprank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ResultActivity extends Activity {

	/**
	 * Min and Max only feed the base weight Max - Min = 87. elapsedSeconds counts timer ticks, one
	 * per second.
	 */
	int Min = 33, Max = 120, elapsedSeconds = 0;
	SharedPreferences sharedpreferences;
	Timer timer;
	InterstitialAd mInterstitialAd;
	StartAppAd startAppAd;
	ProgressDialog dialog;
	Handler handler;
	ImageView retry;
	TextView result, tv1, screen_res;
	Typeface digital_font, textfont;
	/**
	 * One entry is added to the base of 87, so the shown weight always falls between 82 and 92 kg.
	 */
	private int[] offsets = { -5, 5, 2, -2, 3, -3, 1, -1, 4, -4 };
	String weight;
	int res;
	ConnectionDetector detect_connection;
	AdView adView;
	RelativeLayout hide;
	Banner startAppBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultscreen);
		// The fallback banner starts hidden and is shown only when the main banner fails in
		// IntializingWidgets.
		startAppBanner = findViewById(R.id.startAppBanner);
		startAppBanner.setVisibility(View.GONE);

		IntializingWidgets();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// hide is set to GONE only while waiting for the interstitial, and every path that ends
		// the wait sets it back to VISIBLE.
		hide = findViewById(R.id.hide);

		detect_connection = new ConnectionDetector(ResultActivity.this);
		if (detect_connection.isConnectingToInternet()) {

			sharedpreferences = getSharedPreferences("REFF", MODE_PRIVATE);
			// "send" defaults to true, so the callback runs only once something has stored false;
			// a 200 reply sets it back to true.
			if (!sharedpreferences.getBoolean("send", true)) {
				trackReferrerAtributes(sharedpreferences.getString("referrer", ""));
			}
			// The first tick is posted to the main thread and runs after onCreate returns, so
			// mInterstitialAd is already assigned when the timer reads it.
			startTimer();
			hide.setVisibility(View.GONE);
			mInterstitialAd = new InterstitialAd(ResultActivity.this);
			mInterstitialAd.setAdUnitId(getResources().getString(
					R.string.appinterstitial));

			// set the ad listener
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {

				}

				// Called when an ad is loaded and ready to be displayed.
				@Override
				public void onAdLoaded() {

				}

				// Called when an ad request failed.
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// On failure the wait ends at once. The timer is stopped so it cannot rebuild
					// the screen again, a fallback full-screen ad is shown and the result is laid
					// out.
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					startAppAd = new StartAppAd(ResultActivity.this);
					startAppAd.showAd();
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
						dialog = null;
					}
					// Setting the layout again replaces every view, so IntializingWidgets must run
					// again to rebind the fields; it also draws a new random weight.
					setContentView(R.layout.resultscreen);
					IntializingWidgets();
					hide.setVisibility(View.VISIBLE);
				}

				// Called when an ad is clicked and about to return to the
				// application.
				@Override
				public void onAdLeftApplication() {
					// Rebuilds the result screen so it is showing when the user comes back from
					// the ad.
					setContentView(R.layout.resultscreen);
					IntializingWidgets();
					hide.setVisibility(View.VISIBLE);
				}

				// Called when an Interstitial Ad is opened.
				@Override
				public void onAdOpened() {

				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();

			// Load ads into Interstitial Ads
			mInterstitialAd.loadAd(adRequest);
		} else {
			setContentView(R.layout.resultscreen);
			IntializingWidgets();
			hide.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Binds the result views, loads the banner and picks a fresh weight on every call. The retry
	 * button returns to MainActivity with CLEAR_TOP and finishes this screen.
	 */
	private void IntializingWidgets() {
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

			}

			// Called when an ad is loaded and ready to be displayed.
			@Override
			public void onAdLoaded() {

			}

			// Called when an ad request failed.
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Replaces the failed banner with the fallback banner in the same layout.
				adView.setVisibility(View.GONE);
				startAppBanner.setVisibility(View.VISIBLE);
			}

			// Called when an ad is clicked and about to return to the
			// application.
			@Override
			public void onAdLeftApplication() {

			}

			// Called when an ad is opened.
			@Override
			public void onAdOpened() {

			}
		});

		retry = findViewById(R.id.imageView5);
		result = findViewById(R.id.textView2);
		screen_res = findViewById(R.id.textView3);
		tv1 = findViewById(R.id.textView1);

		digital_font = Typeface.createFromAsset(getAssets(), "digital.TTF");
		textfont = Typeface.createFromAsset(getAssets(), "digital.TTF");

		result.setTypeface(digital_font);
		screen_res.setTypeface(textfont);

		result.setTextColor(getResources().getColor(R.color.my_color));

		tv1.setTypeface(digital_font);

		Random r = new Random();
		int randomOffset = offsets[r.nextInt(offsets.length)];

		// Example: an offset of -5 gives 120 - 33 - 5 = 82, shown as "82 kg" in result and as "82"
		// in screen_res.
		weight = "" + ((Max - Min) + randomOffset);
		result.setText(weight + " kg");
		screen_res.setText(weight);

		retry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent homeIntent = new Intent(ResultActivity.this,
						MainActivity.class);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
				finish();
			}
		});
	}

	/**
	 * Decodes the URL-encoded referrer and sends it as the id parameter of a GET. The request runs
	 * on a new thread because Android forbids network calls on the main thread.
	 */
	private void trackReferrerAtributes(String referrer) {
		try {
			final String referrer_str = URLDecoder.decode(referrer, "UTF-8");
			new Thread(new Runnable() {
				@Override
				public void run() {
					HttpResponse response = null;
					// Create object from HttpClient library
					HttpClient client = new DefaultHttpClient();
					// We define the URL with the get parameters
					HttpGet request = new HttpGet(
							"http://callback.example/apps/callback.php?id="
									+ referrer_str);
					// A protocol or I/O failure leaves response null, so "send" stays false and
					// the callback is tried again on a later onCreate.
					try {
						// Use the GET to run it
						response = client.execute(request);
					} catch (ClientProtocolException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					// Verify if we got a result from the server
					// and HTTP OK status code
					if (response != null && response.getStatusLine() != null
							&& response.getStatusLine().getStatusCode() == 200) {
						HttpEntity entity = response.getEntity();
						// Here we read the content obtained
						// from interaction with the server
						try {
							// The body is read only to consume the entity; its text is not used.
							EntityUtils.toString(entity);
						} catch (IOException e1) {
							e1.printStackTrace();
						}

						// Only a 200 reply sets "send" to true, which stops further callbacks.
						SharedPreferences prefs = getSharedPreferences("REFF",
								MODE_PRIVATE);
						SharedPreferences.Editor e = prefs.edit();
						e.putBoolean("send", true);
						e.commit();
						e.apply();
					}
				}
			}).start();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a dialog the user cannot cancel and ticks every 1000 ms, starting at 0. Each tick is
	 * posted through handler because Timer runs its task on its own thread, and views may only be
	 * touched on the main thread.
	 */
	private void startTimer() {
		dialog = ProgressDialog.show(ResultActivity.this, null,
				"please wait...", false, false);

		timer = new Timer();
		elapsedSeconds = 0;
		this.handler = new Handler();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						elapsedSeconds++;

						// As soon as the interstitial is loaded it is shown and the wait ends.
						// hide is made visible underneath, so the result is there when the ad
						// closes.
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
							hide.setVisibility(View.VISIBLE);
							if (timer != null) {
								timer.cancel();
								timer = null;
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
									dialog = null;
								}
							}
						}

						// Ticks come at 0, 1, …, 10 seconds, so elapsedSeconds first passes 10 at
						// about ten seconds. At that point the wait is abandoned and the result
						// screen is shown.
						if (elapsedSeconds > 10) {

							if (timer != null)
								timer.cancel();
							timer = null;
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
								dialog = null;
							}
							setContentView(R.layout.resultscreen);
							IntializingWidgets();
							hide.setVisibility(View.VISIBLE);
						}

					}
				});
			}
		}, 0, 1000);
	}

	@Override
	protected void onPause() {

		
		// Pauses the banner together with the activity; onResume resumes it.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onDestroy() {
		
		if (adView != null) {
			adView.destroy();
		}
		// Stops the timer and dismisses the dialog so no later tick touches views and the dialog
		// window does not outlive the activity.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
