/*
 * Picks the share of memory for the bitmap cache: 0.2 normally, or 0.15 when ActivityManager
 * reports a low-RAM device. enabled and debug are both fixed to true.
 */
package app.bitmapcache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class MemoryCacheSizePolicy {

    public final boolean debug;
    public final boolean enabled;
    public final double fraction;

    public MemoryCacheSizePolicy(Context context) {
        Bitmap.Config[] bitmapConfigs = sc.h_2.a;
        double fraction = 0.2;
        // Any exception while getting the service keeps the 0.2 default.
        try {
            Object compatInstance = r4.g_2.a;
            Object systemService = r4.b_2.b(context, ActivityManager.class);
            if (((ActivityManager) systemService).isLowRamDevice()) {
                fraction = 0.15;
            }
        } catch (Exception e) {
        }
        this.fraction = fraction;
        this.enabled = true;
        this.debug = true;
    }
}
