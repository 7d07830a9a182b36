package com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot

import app.map.events.FindMyParkingSpotState
import com.google.android.gms.maps.model.LatLng
import parkinginfo.ParkingSpotInfo
import sz.b0_2

/** The parking state's named copy that the view model calls (the Java state has only its positional form). */
fun FindMyParkingSpotState.copy(
    currentLocation: LatLng? = this.currentLocation,
    parkingSpotInfo: ParkingSpotInfo? = this.parkingSpotInfo,
    falloutEnabled: Boolean = this.falloutEnabled,
    triggerRequestPermissions: Boolean = this.triggerRequestPermissions,
    triggerCameraPermissions: Boolean = this.triggerCameraPermissions,
    properties: b0_2 = this.properties,
    formattedSavedDate: String? = this.formattedSavedDate,
    shouldShowCamera: Boolean = this.shouldShowCamera,
    cameraPermissionsGranted: Boolean = this.cameraPermissionsGranted,
    isPhotoSaved: Boolean = this.isPhotoSaved,
    isLocationEnabled: Boolean = this.isLocationEnabled,
) = FindMyParkingSpotState(currentLocation, parkingSpotInfo, falloutEnabled, triggerRequestPermissions, triggerCameraPermissions, properties,
    formattedSavedDate, shouldShowCamera, cameraPermissionsGranted, isPhotoSaved, isLocationEnabled)
