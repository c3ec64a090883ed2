/*
 * Both conversions are inherited unchanged by Utility2icon and Utility2native.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Turns an ad's Bitmap into PNG bytes for a BLOB column, and back.
 */
public class Utility {

    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so 0 keeps every pixel; DBhelper
        // checks for a null bitmap before calling.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    public static Bitmap getPhoto(byte[] image) {
        // decodeByteArray returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
