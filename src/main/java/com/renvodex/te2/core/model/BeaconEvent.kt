/*
 * A region event that also carries the sighted beacon; pushDeviceToken is forced non-null before
 * it reaches RegionEvent.
 */
package com.renvodex.te2.core.model

class BeaconEvent(appId: String, appUserId: String, version: String, pushDeviceToken: String?,
  lat: Double, lng: Double, accuracy: Float, val beacon: BeaconDevice)
  : RegionEvent(appId, appUserId, version, pushDeviceToken!!, lat, lng, accuracy)
