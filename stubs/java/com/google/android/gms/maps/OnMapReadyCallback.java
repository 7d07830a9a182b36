/* Stand-in for the Google Maps SDK (play-services-maps is not served): a map renderer is not rebuilt. The map keeps its markers, camera and settings so that the program's map screens run; nothing is drawn. Only the members that the car finder calls. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
