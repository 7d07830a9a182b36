/* Stand-in for the Google Maps SDK (play-services-maps is not served): a map renderer is not rebuilt. The map keeps its markers, camera and settings so that the program's map screens run; nothing is drawn. Only the members that the car finder calls. */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
