/*
 * Holder built in MainActivity from an AppModelicon, keeping only the name, icon URL and app URL;
 * the constructor sets them once and there are no setters.
 */
package com.obrilia.weightfingerscannerprank;

/**
 * One promoted app in the home screen's grid: its name, icon URL and app URL.
 */
public class ModelClass {

    String appname;
    String appicon;
    String appur;

    public ModelClass(String appname, String appicon, String appur) {
        this.appname = appname;
        this.appicon = appicon;
        this.appur = appur;
    }

    public String getAppname() {
        return appname;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getAppur() {
        return appur;
    }
}
