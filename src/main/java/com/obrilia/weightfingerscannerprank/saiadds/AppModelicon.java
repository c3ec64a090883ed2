/*
 * Holds one icon-style ad: its name, package and click link, plus either the URLs of its full and
 * icon images or the decoded bitmaps of those images. DownloadServiceicon receives the URL form in
 * an intent and uses it to fetch both images. It then builds the bitmap form for
 * AdsTable.Inserticon, and GetAllAdsicon returns models in that same bitmap form.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppModelicon implements Serializable {

    String appName;
    String appPackage;
    String appUrl;
    Bitmap appfullimage;
    Bitmap appnativeimage;
    String appImgFULLUrl;
    String appImgIconUrl;
    String appImgNativeUrl;
    Bitmap appImageicon;

    /**
     * AdsTable.GetAllAdsicon uses this no-argument form and fills the fields through setters.
     */
    public AppModelicon() {
    }

    public AppModelicon(String appName, String appPackage, String appUrl, String appImgFULLUrl, String appImgIconUrl) {

        this.appName = appName;
        this.appPackage = appPackage;
        this.appUrl = appUrl;
        this.appImgFULLUrl = appImgFULLUrl;
        this.appImgIconUrl = appImgIconUrl;
    }

    public AppModelicon(String appName, String appPackage, String appUrl, Bitmap appfullimage, Bitmap appImageicon) {

        this.appName = appName;
        this.appPackage = appPackage;
        this.appUrl = appUrl;
        this.appfullimage = appfullimage;
        this.appImageicon = appImageicon;
    }

    public String getAppImgFULLUrl() {
        return appImgFULLUrl;
    }

    public void setAppImgFULLUrl(String appImgFULLUrl) {
        this.appImgFULLUrl = appImgFULLUrl;
    }

    public String getAppImgIconUrl() {
        return appImgIconUrl;
    }

    public void setAppImgIconUrl(String appImgIconUrl) {
        this.appImgIconUrl = appImgIconUrl;
    }

    public Bitmap getAppfullimage() {
        return appfullimage;
    }

    public void setAppfullimage(Bitmap appfullimage) {
        this.appfullimage = appfullimage;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    /**
     * An alias for the full-image URL: getAppImgUrl and getAppImgFULLUrl read the same field, and
     * both setters write it.
     */
    public String getAppImgUrl() {
        return appImgFULLUrl;
    }

    public void setAppImgUrl(String appImgFULLUrl) {
        this.appImgFULLUrl = appImgFULLUrl;
    }

    public Bitmap getAppImageicon() {
        return appImageicon;
    }

    public void setAppImageicon(Bitmap appImageicon) {
        this.appImageicon = appImageicon;
    }
}
