/*
 * Background service that syncs remote content: once on creation and then every 24 hours it checks
 * a remote switch. When the switch reads "on", it downloads a JSON list of entries with their icon
 * and background images and stores each one as an Employee row through DBhelper. The work runs in
 * DetailsSyncTask on the Timer's own thread, and mHandler only receives an empty post after each
 * sync. The timer runs until onDestroy cancels it.
 */
package com.obrilia.weightfingerscannerprank;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeService extends Service {

	private Timer mTimer = null;
	/**
	 * NOTIFY_INTERVAL is 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
	 */
	public final static long NOTIFY_INTERVAL = 24 * 60 * 60 * 1000, NOTIFY_INTERVAL1 = 15 * 1000;
	private Handler mHandler = new Handler();

	@Override
	public void onCreate() {
		if (mTimer != null) {
			mTimer.cancel();
		} else {
			mTimer = new Timer();
		}
		// A delay of 0 runs the first sync at once; fixed rate keeps later runs tied to that start
		// time.
		mTimer.scheduleAtFixedRate(new DetailsSyncTask(), 0,
				NOTIFY_INTERVAL);
 
	}

	@Override
	public void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	class DetailsSyncTask extends TimerTask {

		private DBhelper dbHelper;

		public void run() {

			// Any exception, including a failed fetch or malformed JSON, is logged and ends this
			// run; the next try comes a day later.
			try {

				String mainSwitch = ConnectionUtil.getData(
						"http://content.example/add/mainswitch.php").trim();
				// The switch must read "on", ignoring case and surrounding whitespace.
				if (mainSwitch != null && mainSwitch.equalsIgnoreCase("on")) {

					dbHelper = new DBhelper(getApplicationContext());
					try {

								String details = ConnectionUtil
										.getData("http://content.example/add/details.txt");

								if (details != null) {

									JSONObject json = new JSONObject(details.trim());

									// Each element of "data" must have name, disc, package and
									// size strings; otherwise getString throws and the remaining
									// entries are skipped.
									JSONArray entries = json
											.getJSONArray("data");

									// The same link is stored with every entry, and a null result
									// becomes an empty string.
									String original_link = ConnectionUtil
											.getData("http://content.example/add/switch.php");

									dbHelper.open();
									for (int i = 0; i < entries.length(); i++) {
										// Images are matched to entries by index: entry 0 uses
										// 1.png and 01_bg.png, and entry 1 uses 2.png and
										// 11_bg.png.
										Bitmap icon = getImage(
												"http://content.example/add/"
														+ (i + 1) + ".png",
												512, 512);
										Bitmap background = getImage(
												"http://content.example/add/"
														+ i + "1_bg.png", 800,
												600);

										if (original_link == null) {
											original_link = "";
										}
										Employee employee = new Employee(
												icon,
												background,
												entries.getJSONObject(i)
														.getString("name"),
												entries.getJSONObject(i)
														.getString("disc"),
												entries.getJSONObject(i)
														.getString("package"),
												original_link,
												entries.getJSONObject(i)
														.getString("size"));
										dbHelper.insertEmpDetails(employee);

									}

								}
					

					} catch (CustomException e) {
						Log.w("exception", e.getMessage());

					} finally {
						// Closes the database whether or not the loop finished.
						dbHelper.close();
					}

					mHandler.post(new Runnable() {
						public void run() {

						}
					});
				}
			} catch (Exception e) {
				Log.w("exception", e.toString());
			}
		}

		/**
		 * Downloads the image twice: the first decode reads only its size, and only if it fits
		 * within scale_w × scale_h is it fetched again and fully decoded. Otherwise, or on any
		 * error, it returns myBitmap, which stays null because a bounds-only decode returns no
		 * bitmap. For example, a 1024 × 512 icon checked against 512 × 512 gives null.
		 */
		private Bitmap getImage(String siteUrl, int scale_w, int scale_h) {

			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// Values of 1 or less mean no subsampling, so an image that fits is decoded at full
			// size.
			options.inSampleSize = 0;

			Bitmap myBitmap = null;
			try {
				URL url = new URL(siteUrl);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				InputStream input = connection.getInputStream();

				myBitmap = BitmapFactory.decodeStream(input, null, options);
				input.close();

				// Only images within the given bounds are fully decoded
				if (options.outWidth <= scale_w && options.outHeight <= scale_h) {
					options.inJustDecodeBounds = false;

					url = new URL(siteUrl);
					connection = (HttpURLConnection) url.openConnection();
					input = connection.getInputStream();
					Bitmap output = BitmapFactory.decodeStream(input, null, options);
					input.close();

					return output;
				}

			} catch (Exception e) {
				Log.e("getImage", e.toString());
			}
			return myBitmap;
		}

		private String getDateTime() {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"[yyyy/MM/dd - HH:mm:ss]");
			Date date = new Date();
			return dateFormat.format(date);
		}

	}
}
