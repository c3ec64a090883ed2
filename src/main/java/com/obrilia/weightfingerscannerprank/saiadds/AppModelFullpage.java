/*
 * Holds one full-page ad in one of two states. The URL constructor fills name, package, link and
 * image URL from the feed. The Bitmap constructor fills the same first three plus a decoded image
 * for the table. appImgUrl has no setter and stays null in the Bitmap form, while appImage stays
 * null in the URL form.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Serializable so a list can be put into an Intent extra for DownloadService. Only instances whose
 * Bitmap is null, as the URL constructor leaves it, can be serialized.
 */
public class AppModelFullpage implements Serializable {

    String appName;
    String appPackage;
    String appUrl;
    String appImgUrl;
    /**
     * Bitmap is not Serializable, so serializing an instance with a non-null image throws
     * NotSerializableException.
     */
    Bitmap appImage;

    /**
     * Leaves every field null for the setters to fill; AppModelNative's no-arg constructor chains
     * here.
     */
    public AppModelFullpage() {
    }

    /**
     * URL form, filled before the image is downloaded.
     */
    public AppModelFullpage(String appName, String appPackage, String appUrl, String appImgUrl) {
        this.appName = appName;
        this.appPackage = appPackage;
        this.appUrl = appUrl;
        this.appImgUrl = appImgUrl;
    }

    /**
     * Bitmap form, built after download and passed to AdsTable.
     */
    public AppModelFullpage(String appName, String appPackage, String appUrl, Bitmap appImage) {
        this.appName = appName;
        this.appPackage = appPackage;
        this.appUrl = appUrl;
        this.appImage = appImage;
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

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public Bitmap getAppImage() {
        return appImage;
    }

    public void setAppImage(Bitmap appImage) {
        this.appImage = appImage;
    }
}
