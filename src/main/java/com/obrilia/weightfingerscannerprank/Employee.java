/*
 * Holds one entry's data: an image, a background image, name, description, link, install text and
 * size, all set by the constructor. Only size, bg1, LINK and install have setters; name, desc and
 * bmp stay as constructed.
 */
package com.obrilia.weightfingerscannerprank;

import android.graphics.Bitmap;

public class Employee{
    private   Bitmap bmp;
    private String name;
    private String LINK;
    private Bitmap bg1;
    private String size;
    private String desc;
    private String install;


    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Parameter order differs from field order: bmp then bg1 come before name, and desc comes
     * before LINK, so callers must pass arguments in this sequence.
     */
    public Employee(Bitmap bmp,Bitmap bg1,String name, String desc, String LINK,String install,String size) {
        this.bg1=bg1;
        this.bmp=bmp;
        this.name=name;
        this.desc=desc;
        this.size=size;
        this.LINK=LINK;
        setInstall(install);

    }
    public Bitmap getBg1() {
        return bg1;
    }

    public void setBg1(Bitmap bg1) {
        this.bg1 = bg1;
    }
    public Bitmap getBitmap() {
        return bmp;
    }


    public String getName() {
        return name;
    }
    public String getDesc() {
        return desc;
    }

    public String getLINK() {
        return LINK;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }
    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }
}
