/*
 * Declares the suspending calls of a tracker backend client: three lookups, by venue id or app id,
 * that return nullable results, and nine event reports that each return a Boolean. Every member is
 * suspend, so callers must run them from a coroutine or another suspend function.
 */
package com.renvodex.te2.core.api.tracker

import com.renvodex.te2.core.model.AppConfig
import com.renvodex.te2.core.model.AppNotificationStateEvent
import com.renvodex.te2.core.model.BeaconEvent
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.CouponActionEvent
import com.renvodex.te2.core.model.DeviceInformationEvent
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageLinkTappedEvent
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.RegionEvent

interface TrackerWebService {
    suspend fun fetchBeacons(venueId: String): List<BeaconInfo>?
    suspend fun fetchPoiAllBeacons(venueId: String): List<Poi>?
    suspend fun trackBeaconEnterExit(enterExit: Boolean, beaconEvent: BeaconEvent): Boolean
    suspend fun trackLocationUpdate(geofenceEvent: RegionEvent): Boolean
    suspend fun trackBeaconStandingOffer(beaconEvent: BeaconEvent): Boolean
    suspend fun trackGeofenceEnterExit(geofenceId: String, enterExit: Boolean, geofenceEvent: RegionEvent): Boolean
    suspend fun trackAppNotificationState(event: AppNotificationStateEvent): Boolean
    suspend fun fetchConfig(appId: String): AppConfig?
    suspend fun trackCouponAction(event: CouponActionEvent): Boolean
    suspend fun trackMessageAction(event: MessageActionEvent): Boolean
    suspend fun trackMessageLinkTapped(event: MessageLinkTappedEvent): Boolean
    suspend fun trackDeviceInformationEvent(deviceInformationEvent: DeviceInformationEvent): Boolean
}
