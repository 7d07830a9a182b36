/* Stand-in for the Google Maps SDK (play-services-maps is not served): a map renderer is not rebuilt. The map keeps its markers, camera and settings so that the program's map screens run; nothing is drawn. Only the members that the car finder calls. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
