/*
 * Immutable snapshot of the parking-spot screen: location, saved spot info, permission triggers,
 * camera and photo flags, the properties value and a saved-date string. Updates never mutate it.
 * ObserveLocationEnabled and StartLocationUpdates build a replacement through copy inside a
 * compareAndSet loop on the view model's state flow. equals and hashCode cover all eleven fields,
 * so a replacement with identical values compares equal to the old state.
 */
package app.map.events;

import com.google.android.gms.maps.model.LatLng;

import d4.a_2;

import kotlin.jvm.internal.Intrinsics;

import strings.HashUtils;

import parkinginfo.ParkingSpotInfo;

import sz.b0_2;

public final class FindMyParkingSpotState {
  public final LatLng currentLocation;
  public final ParkingSpotInfo parkingSpotInfo;
  /**
   * copy has no parameter for this field: it keeps the value when mask bit 4 is set and otherwise
   * resets it to false.
   */
  public final boolean falloutEnabled;
  public final boolean triggerRequestPermissions;
  public final boolean triggerCameraPermissions;
  public final b0_2 properties;
  /**
   * Also has no copy parameter; without mask bit 64, copy sets it to null.
   */
  public final String formattedSavedDate;
  public final boolean shouldShowCamera;
  public final boolean cameraPermissionsGranted;
  /**
   * Without mask bit 512, copy resets this to false, since there is no parameter to carry a new
   * value.
   */
  public final boolean isPhotoSaved;
  public final boolean isLocationEnabled;

  public FindMyParkingSpotState(LatLng currentLocation, ParkingSpotInfo parkingSpotInfo, boolean falloutEnabled, boolean triggerRequestPermissions, boolean triggerCameraPermissions, b0_2 properties, String formattedSavedDate, boolean shouldShowCamera, boolean cameraPermissionsGranted, boolean isPhotoSaved, boolean isLocationEnabled) {
    // properties is the only field checked for null; location, spot info and saved date may be
    // null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(properties, "properties");
    this.currentLocation = currentLocation;
    this.parkingSpotInfo = parkingSpotInfo;
    this.falloutEnabled = falloutEnabled;
    this.triggerRequestPermissions = triggerRequestPermissions;
    this.triggerCameraPermissions = triggerCameraPermissions;
    this.properties = properties;
    this.formattedSavedDate = formattedSavedDate;
    this.shouldShowCamera = shouldShowCamera;
    this.cameraPermissionsGranted = cameraPermissionsGranted;
    this.isPhotoSaved = isPhotoSaved;
    this.isLocationEnabled = isLocationEnabled;
  }

  // Each set bit of the mask keeps the field from the given state.
  public static FindMyParkingSpotState copy(FindMyParkingSpotState state, LatLng currentLocation, ParkingSpotInfo parkingSpotInfo, boolean triggerRequestPermissions, boolean triggerCameraPermissions, b0_2 properties, boolean shouldShowCamera, boolean cameraPermissionsGranted, boolean isLocationEnabled, int mask) {
    // Worked example: mask 1023 sets bits 1 through 512, so every field except isLocationEnabled
    // comes from state. ObserveLocationEnabled uses this to change only the location flag.
    LatLng latLng2 = (mask & 1) != 0 ? state.currentLocation : currentLocation;
    ParkingSpotInfo parkingSpotInfo2 = (mask & 2) != 0 ? state.parkingSpotInfo : parkingSpotInfo;
    boolean falloutEnabled = (mask & 4) != 0 ? state.falloutEnabled : false;
    // Mask 2039 has every bit up to 1024 except 8, so only triggerRequestPermissions takes the
    // argument, which StartLocationUpdates passes as true.
    boolean triggerRequestPermissions2 = (mask & 8) != 0 ? state.triggerRequestPermissions : triggerRequestPermissions;
    boolean triggerCameraPermissions2 = (mask & 16) != 0 ? state.triggerCameraPermissions : triggerCameraPermissions;
    b0_2 properties2 = (mask & 32) != 0 ? state.properties : properties;
    String formattedSavedDate = (mask & 64) != 0 ? state.formattedSavedDate : null;
    boolean shouldShowCamera2 = (mask & 128) != 0 ? state.shouldShowCamera : shouldShowCamera;
    boolean cameraPermissionsGranted2 = (mask & 256) != 0 ? state.cameraPermissionsGranted : cameraPermissionsGranted;
    boolean isPhotoSaved = (mask & 512) != 0 ? state.isPhotoSaved : false;
    boolean isLocationEnabled2 = (mask & 1024) != 0 ? state.isLocationEnabled : isLocationEnabled;
    // Fails with a NullPointerException on a null state even when mask is 0 and no field was read
    // from it.
    state.getClass();
    // If bit 32 is clear and the properties argument is null, the copy fails here instead of
    // producing a state without properties.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(properties2, "properties");
    return new FindMyParkingSpotState(latLng2, parkingSpotInfo2, falloutEnabled, triggerRequestPermissions2, triggerCameraPermissions2, properties2, formattedSavedDate, shouldShowCamera2, cameraPermissionsGranted2, isPhotoSaved, isLocationEnabled2);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FindMyParkingSpotState)) {
      return false;
    }
    // Fields are compared in declaration order: object fields with null-safe areEqual and booleans
    // with ==.
    FindMyParkingSpotState state = (FindMyParkingSpotState) other;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentLocation, state.currentLocation)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parkingSpotInfo, state.parkingSpotInfo)) {
      return false;
    }
    if (this.falloutEnabled != state.falloutEnabled) {
      return false;
    }
    if (this.triggerRequestPermissions != state.triggerRequestPermissions) {
      return false;
    }
    if (this.triggerCameraPermissions != state.triggerCameraPermissions) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.properties, state.properties)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.formattedSavedDate, state.formattedSavedDate)) {
      return false;
    }
    if (this.shouldShowCamera != state.shouldShowCamera) {
      return false;
    }
    if (this.cameraPermissionsGranted != state.cameraPermissionsGranted) {
      return false;
    }
    if (this.isPhotoSaved != state.isPhotoSaved) {
      return false;
    }
    return this.isLocationEnabled == state.isLocationEnabled;
  }

  @Override
  public final int hashCode() {
    LatLng latLng = this.currentLocation;
    // Null location, spot info and saved date each contribute 0. Fields are folded in the same
    // order as in equals, each step multiplying by 31 or passing 31 to HashUtils.hash.
    int hashCode = (latLng == null ? 0 : latLng.hashCode()) * 31;
    ParkingSpotInfo parkingSpotInfo = this.parkingSpotInfo;
    int combine = HashUtils.hash(this.falloutEnabled, (hashCode + (parkingSpotInfo == null ? 0 : parkingSpotInfo.hashCode())) * 31, 31);
    int propertiesHash = (this.properties.hashCode() + HashUtils.hash(this.triggerCameraPermissions, HashUtils.hash(this.triggerRequestPermissions, combine, 31), 31)) * 31;
    String formattedSavedDate = this.formattedSavedDate;
    return Boolean.hashCode(this.isLocationEnabled) + HashUtils.hash(this.isPhotoSaved, HashUtils.hash(this.cameraPermissionsGranted, HashUtils.hash(this.shouldShowCamera, (propertiesHash + (formattedSavedDate == null ? 0 : formattedSavedDate.hashCode())) * 31, 31), 31), 31);
  }

  @Override
  public final String toString() {
    // Prints all eleven fields by name, in declaration order.
    StringBuilder m = new StringBuilder("FindMyParkingSpotState(currentLocation=").append(this.currentLocation).append(", parkingSpotInfo=").append(this.parkingSpotInfo).append(", falloutEnabled=").append(this.falloutEnabled).append(", triggerRequestPermissions=").append(this.triggerRequestPermissions).append(", triggerCameraPermissions=").append(this.triggerCameraPermissions).append(", properties=").append(this.properties);
    m.append(", formattedSavedDate=").append(this.formattedSavedDate);
    m.append(", shouldShowCamera=").append(this.shouldShowCamera).append(", cameraPermissionsGranted=").append(this.cameraPermissionsGranted).append(", isPhotoSaved=").append(this.isPhotoSaved).append(", isLocationEnabled=");
    return a_2.l(m, this.isLocationEnabled, ")");
  }
}
