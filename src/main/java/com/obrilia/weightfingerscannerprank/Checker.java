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
        
            // Routing runs once in onCreate. MainActivity opens when that package is installed.
            // Otherwise Showadactivity opens with the extra "hey".
            if (appInstalledOrNot("com.xhd.videodownloader")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(this, Showadactivity.class);
                intent.putExtra("hey", "hey");
                startActivity(intent);
            }
       
    }
    /**
     * The argument is a package name. The method returns true only when getPackageInfo finds it.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
