/*
 * Launch screen that opens MainActivity when a given package is installed and otherwise opens
 * Showadactivity with the extra "hey" set to "hey"; it stays on the back stack beneath either one.
 */
package com.obrilia.weightfingerscannerprank;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Checker extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chekcer);
        
            if (appInstalledOrNot("com.xhd.videodownloader")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(this, Showadactivity.class);
                intent.putExtra("hey", "hey");
                startActivity(intent);
            }
       
    }
    /**
     * Any successful lookup counts as installed; PackageManager signals a missing package with
     * NameNotFoundException, which is turned into false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
