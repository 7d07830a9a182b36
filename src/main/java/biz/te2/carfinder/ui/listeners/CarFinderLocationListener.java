/*
 * Result callback for location requests. On success the saved location may be null, and on failure
 * a message is passed.
 */
package biz.te2.carfinder.ui.listeners;

import biz.te2.carfinder.models.ParkingLocation;

import com.google.android.gms.maps.model.LatLng;

public interface CarFinderLocationListener {
    void onSuccess(ParkingLocation location, LatLng currentUserLocation);
    void onFailure(String errorMessage);
}
