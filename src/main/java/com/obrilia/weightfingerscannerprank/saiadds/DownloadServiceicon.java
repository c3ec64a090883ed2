/*
 * Fetches both images of each icon-style ad in the background and saves the ad into the icon
 * table. The intent carries a serialized list of AppModelicon under "image_urls". One thread is
 * started per ad, and onHandleIntent returns without waiting for any of them, so rows arrive in
 * completion order.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class DownloadServiceicon extends IntentService {

    public DownloadServiceicon() {
        super("DownloadServiceicon");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        ArrayList<AppModelicon> ads = (ArrayList<AppModelicon>) intent.getSerializableExtra("image_urls");

        for (AppModelicon model : ads) {

            new DownloadThread(model).start();
        }


    }

    public class DownloadThread extends Thread {

        private AppModelicon ad;
        DatabaseHelpertwo databaseHelpertwo;
        AdsTable adsTable;

        public DownloadThread(AppModelicon ad) {

            this.ad = ad;
            databaseHelpertwo = new DatabaseHelpertwo(getApplicationContext());
            adsTable = new AdsTable();
        }


        @Override
        public void run() {
            super.run();


            // Makes two downloads in sequence: first the full image from the URL that getAppImgUrl
            // returns, then the icon. If either request throws, the error is logged and nothing is
            // inserted for this ad, while the other ads' threads carry on.
            try {

                InputStream input = new URL(ad.getAppImgUrl()).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                InputStream inputicon = new URL(ad.getAppImgIconUrl()).openStream();
                Bitmap bitmapicon = BitmapFactory.decodeStream(inputicon);
                inputicon.close();
                AppModelicon model = new AppModelicon(ad.getAppName(), ad.getAppPackage(), ad.getAppUrl(), bitmap, bitmapicon);
                adsTable.Inserticon(getApplicationContext(), model);

            } catch (Exception e) {

                Log.e("Error", e.getMessage());
            }
        }
    }
}
