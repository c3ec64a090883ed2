/*
 * Saves the "referrer" extra of an incoming broadcast into the private "REFF" preferences, along
 * with a "send" flag set to false, so it can be read back later.
 */
package com.obrilia.weightfingerscannerprank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AdsInstallReceiver extends BroadcastReceiver {

    String rawReferrer;
    String referrerby;
    String referrerto;
    SharedPreferences sharedpreferences;
    RequestQueue referrerQueue;


    @Override
    public void onReceive(Context context, Intent intent) {
        rawReferrer = intent.getStringExtra("referrer");
        referrerQueue = Volley.newRequestQueue(context);

        // When the broadcast carries no referrer extra, nothing is written and any referrer saved
        // earlier stays as it was.
        if(rawReferrer!=null){
            sharedpreferences = context.getSharedPreferences("REFF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("referrer",rawReferrer);
            editor.putBoolean("send",false);
            editor.commit();
            editor.apply();
        }
        referrerQueue.stop();

    }
}
