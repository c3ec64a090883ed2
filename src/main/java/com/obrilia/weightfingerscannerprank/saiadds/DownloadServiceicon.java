package com.obrilia.weightfingerscannerprank.saiadds;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the full image and the icon for each icon ad, then stores both.
 */
public class DownloadServiceicon extends IntentService {

    public DownloadServiceicon() {
        super("DownloadServiceicon");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Reads the same "image_urls" key as DownloadService, but expects AppModelicon elements.
        ArrayList<AppModelicon> urls = (ArrayList<AppModelicon>) intent.getSerializableExtra("image_urls");

        for (AppModelicon model : urls) {

            MyThread myThread = new MyThread(model);
            myThread.start();
        }


    }

    public class MyThread extends Thread {

        private AppModelicon url;
        DatabaseHelpertwo databaseHelpertwo;
        AdsTable adsTable;

        public MyThread(AppModelicon url) {

            this.url = url;
            databaseHelpertwo = new DatabaseHelpertwo(getApplicationContext());
            adsTable = new AdsTable();
        }


        @Override
        public void run() {
            super.run();


            try {

                // Both images must load before the insert. If either throws, nothing is stored for
                // that ad.
                InputStream input = new URL(url.getAppImgUrl()).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                InputStream inputicon = new URL(url.getAppImgIconUrl()).openStream();
                Bitmap bitmapicon = BitmapFactory.decodeStream(inputicon);
                inputicon.close();
                AppModelicon model = new AppModelicon(url.getAppName(), url.getAppPackage(), url.getAppUrl(), bitmap, bitmapicon);
                adsTable.Inserticon(getApplicationContext(), model);

            } catch (Exception e) {

                Log.e("Error", e.getMessage());
            }
        }
    }
}
