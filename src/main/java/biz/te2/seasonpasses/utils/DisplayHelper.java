/*
 * Maps the device's dpi to the name of the smallest density bucket whose Android constant it does
 * not exceed.
 */
package biz.te2.seasonpasses.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen density bucket of the device, named as the back end names image resolutions. */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    public static String getDeviceDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // For example, 240 dpi passes ldpi and mdpi and stops at hdpi, since DENSITY_HIGH is 240.
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        // Reached only above DENSITY_XXHIGH.
        return "xxxhdpi";
    }
}
