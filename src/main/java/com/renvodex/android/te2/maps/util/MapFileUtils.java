/*
 * Picks a power-of-two BitmapFactory sample size from bounds already decoded into options.outWidth
 * and outHeight.
 */
package com.renvodex.android.te2.maps.util;

import android.graphics.BitmapFactory;

public class MapFileUtils {

    public static int calculateSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubling stops before either halved dimension would fall below the request. Example:
            // 4000x3000 against 1000x750 goes 1, 2, 4, then stops because 500 < 1000, giving 4.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
