/*
 * Map screen operations the car finder presenter calls. moveMapToLocations takes one or more
 * points to frame, such as the saved and current positions.
 */
package biz.te2.carfinder.views;

import biz.te2.carfinder.models.ParkingLocation;

import com.google.android.gms.maps.model.LatLng;

public interface CarFinderView extends BaseView {

    void showSaveLocationButton();

    void showSavedLocationText(ParkingLocation parkingLocation);

    void moveMapToLocations(LatLng... locations);

    void showCarMarker(LatLng latLng);

    void clearMarkers();
}
