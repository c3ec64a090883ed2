/*
 * Fetches full-page ad images in the background and saves each ad, with its bitmap, into the
 * full-page table. The intent carries a serialized list of AppModelFullpage under "image_urls".
 * onHandleIntent starts one thread per ad and returns without waiting, so rows arrive in whatever
 * order the downloads finish.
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

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        ArrayList<AppModelFullpage> ads = (ArrayList<AppModelFullpage>) intent.getSerializableExtra("image_urls");

        for (AppModelFullpage model : ads) {

            new DownloadThread(model).start();
        }


    }

    public class DownloadThread extends Thread {

        private AppModelFullpage ad;
        DatabaseHelpertwo databaseHelpertwo;
        AdsTable adsTable;

        public DownloadThread(AppModelFullpage ad) {

            this.ad = ad;
            databaseHelpertwo = new DatabaseHelpertwo(getApplicationContext());
            adsTable = new AdsTable();
        }


        /**
         * Downloads and decodes the image, then inserts a new model carrying the bitmap. Any
         * network or database failure is logged and skips only this ad. decodeStream returns null
         * for data it cannot decode, and that null is passed on to the insert.
         */
        @Override
        public void run() {
            super.run();


            try {

                InputStream input = new URL(ad.appImgUrl).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                AppModelFullpage model = new AppModelFullpage(ad.getAppName(), ad.getAppPackage(), ad.getAppUrl(), bitmap);
                adsTable.Insert(getApplicationContext(), model);

            } catch (Exception e) {

                Log.e("Error", e.getMessage());
            }
        }
    }
}
