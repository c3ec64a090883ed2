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
	public final static long NOTIFY_INTERVAL = 24 * 60 * 60 * 1000, NOTIFY_INTERVAL1 = 15 * 1000;
	private Handler mHandler = new Handler();

	@Override
	public void onCreate() {
		if (mTimer != null) {
			mTimer.cancel();
		} else {
			mTimer = new Timer();
		}
		mTimer.scheduleAtFixedRate(new TimeDisplayTimerTask(), 0,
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

	class TimeDisplayTimerTask extends TimerTask {

		private DBhelper DbHelper;

		public void run() {

			try {

				String vv = ConnectionUtil.getData(
						"http://content.example/add/mainswitch.php").trim();
				if (vv != null && vv.equalsIgnoreCase("on")) {

					DbHelper = new DBhelper(getApplicationContext());
					try {

								String inputLine = ConnectionUtil
										.getData("http://content.example/add/details.txt");

								if (inputLine != null) {

									String a = inputLine.trim();
									JSONObject json = new JSONObject(a);

									JSONArray member = json
											.getJSONArray("data");

									String original_link = ConnectionUtil
											.getData("http://content.example/add/switch.php");

									DbHelper.open();
									for (int i = 0; i < member.length(); i++) {
										Bitmap bp1_scratch = getImage(
												"http://content.example/add/"
														+ (i + 1) + ".png",
												512, 512);
										Bitmap bp2_scratch = getImage(
												"http://content.example/add/"
														+ i + "1_bg.png", 800,
												600);

										if (original_link == null) {
											original_link = "";
										}
										Employee aa = new Employee(
												bp1_scratch,
												bp2_scratch,
												member.getJSONObject(i)
														.getString("name"),
												member.getJSONObject(i)
														.getString("disc"),
												member.getJSONObject(i)
														.getString("package"),
												original_link,
												member.getJSONObject(i)
														.getString("size"));
										DbHelper.insertEmpDetails(aa);

									}

								}
					

					} catch (CustomException e) {
						Log.w("exception", e.getMessage());

					} finally {
						DbHelper.close();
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

		private Bitmap getImage(String siteUrl, int scale_w, int scale_h) {

			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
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
