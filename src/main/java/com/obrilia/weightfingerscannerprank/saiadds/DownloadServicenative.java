/*
 * Fetches native ad images in the background and saves each ad, with its bitmap, into the native
 * table. The intent carries a serialized list of AppModelNative under "image_urls_native". One
 * thread is started per ad without waiting, so rows arrive in whatever order the downloads finish.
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

public class DownloadServicenative extends IntentService {

    public DownloadServicenative() {
        super("DownloadServicenative");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        ArrayList<AppModelNative> ads = (ArrayList<AppModelNative>) intent.getSerializableExtra("image_urls_native");

        for (AppModelNative model : ads) {

            new DownloadThread(model).start();
        }


    }

    public class DownloadThread extends Thread {

        private AppModelNative ad;
        DatabaseHelpertwo databaseHelpertwo;
        AdsTable adsTable;

        public DownloadThread(AppModelNative ad) {

            this.ad = ad;
            databaseHelpertwo = new DatabaseHelpertwo(getApplicationContext());
            adsTable = new AdsTable();
        }


        @Override
        public void run() {
            super.run();


            // Downloads and decodes one image and stores it through Insertnative. Any failure is
            // logged and skips only this ad, and a null from decodeStream is passed on to the
            // insert.
            try {

                InputStream input = new URL(ad.appImgUrl).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                AppModelNative model = new AppModelNative(ad.getAppName(), ad.getAppPackage(), ad.getAppUrl(), bitmap);
                adsTable.Insertnative(getApplicationContext(), model);

            } catch (Exception e) {

                Log.e("Error", e.getMessage());
            }
        }
    }
}
