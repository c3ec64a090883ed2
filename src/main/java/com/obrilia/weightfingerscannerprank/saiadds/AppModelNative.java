/*
 * Has no fields of its own, so the type alone marks an ad for the native table. Each constructor
 * passes straight to the matching AppModelFullpage one, and the null-image rule for serializing
 * carries over.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.graphics.Bitmap;

/**
 * A native ad: the same fields as a full-page ad, stored in the native table.
 */
public class AppModelNative extends AppModelFullpage {

    public AppModelNative() {
    }

    public AppModelNative(String appName, String appPackage, String appUrl, String appImgUrl) {
        super(appName, appPackage, appUrl, appImgUrl);
    }

    public AppModelNative(String appName, String appPackage, String appUrl, Bitmap appImage) {
        super(appName, appPackage, appUrl, appImage);
    }
}
